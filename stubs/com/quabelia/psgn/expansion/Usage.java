// Stand-in for the publisher SDK's expansion usage entry (the SDK can't be had); the Unity adapter
// only hands it on.
package com.quabelia.psgn.expansion;

public final class Usage {
}
