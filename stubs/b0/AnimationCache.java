// Stand-in for a library singleton that the colouring screen's touch listener creates on first
// use (static instance); nothing else of it is called.
package b0;

public final class AnimationCache {
    public static AnimationCache instance;
}
