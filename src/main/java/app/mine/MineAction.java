/*
 * A member-less marker interface implemented by the action classes in this package.
 */
package app.mine;

public interface MineAction {
}
