/*
 * Three-valued enum (SINGLE, DUAL, MORE) with no behaviour of its own.
 */
package app.toast;

public enum ColumnMode {

    SINGLE,

    DUAL,

    MORE;

}
