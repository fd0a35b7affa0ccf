/*
 * Base holder for retry settings: a retry counter that starts at 0 and a limit of 2.
 */
package app.player;

public abstract class PlayerSettingsBase {
    public int retryCount = 0;
    public int maxRetries = 2;
}
