/*
 * Holds the generated resource id for the app_name string.
 */
package cn.leo.messenger;

public final class R$string {
    public static final int app_name = 2131951668;
}
