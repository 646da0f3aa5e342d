/*
 * Buffers navigation results while no Navigator is attached and hands them over in arrival order
 * on attach. While a Navigator is attached, enqueue passes each result straight through.
 */
package belvario.carpool.ride.share.navigation;

import java.util.LinkedList;
import java.util.Queue;

import belvario.carpool.ride.share.navigation.commands.Result;

public class ScreenQueue implements NavigatorHolder {

    private Navigator navigator;
    private final Queue<Result> pending = new LinkedList<>();

    @Override
    public void detach() {
        navigator = null;
    }

    @Override
    public void attach(Navigator navigator) {
        this.navigator = navigator;
        while (!pending.isEmpty()) {
            navigator.navigate(pending.poll());
        }
    }

    public void enqueue(Result destination) {
        if (navigator != null) {
            navigator.navigate(destination);
        } else {
            pending.add(destination);
        }
    }
}
