// Stand-in for omid's device-volume observer (Open Measurement is not rebuilt): only named as a
// field's type.
package com.iab.omid.library.unity3d.devicevolume;

public final class d {
}
