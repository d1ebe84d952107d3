/*
 * Stand-in for the app store's in-app update service, which can't be had here (see README):
 * what one update check found.
 */
package appupdate;

public class UpdateInfo {
    private final int availability;
    private final boolean immediateAllowed;

    UpdateInfo(int availability, boolean immediateAllowed) {
        this.availability = availability;
        this.immediateAllowed = immediateAllowed;
    }

    /** 1: no update available, 2: an update is available. */
    public int updateAvailability() {
        return availability;
    }

    /** Type 1 is the immediate update. */
    public boolean isUpdateTypeAllowed(int type) {
        return type == 1 && immediateAllowed;
    }
}
