// The ad-quality SDK's own type under a borrowed name (not OkHttp's Route): a connection that a
// listener's pending set tracks until it is connected. It carries no members.
package okhttp3;

public final class Route {
}
