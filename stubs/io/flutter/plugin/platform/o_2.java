// Stand-in for a class of the engine's platform plug-in, which this project does not hold: it
// keeps the flag that it is given.
package io.flutter.plugin.platform;

public final class o_2 {
    public volatile boolean flag = true;

    public void e(boolean flag) {
        this.flag = flag;
    }
}
