package cn.smssdk;

// Stand-in for the Mob SMSSDK: a small working replacement, written for this app from its callers;
// only the members the app calls.

/** Told the outcome of each SMSSDK request; subclasses override afterEvent. Called on a worker thread. */
public class EventHandler {
    /**
     * event is one of SMSSDK.EVENT_*, result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR; on an
     * error data is a Throwable.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
