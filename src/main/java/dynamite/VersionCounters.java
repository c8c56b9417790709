/*
 * Holds three mutable int counters, all starting at zero.
 */
package dynamite;

public final class VersionCounters {

    public int localVersion = 0;

    public int remoteVersion = 0;

    public int loadFlags = 0;
}
