/*
 * No-argument callback with no result; ClickListenerAdapter runs it on each click.
 */
package app.util4;

public interface Action {

    public abstract void onAction();
}
