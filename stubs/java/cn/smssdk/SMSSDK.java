package cn.smssdk;

// Stand-in for the Mob SMSSDK: a small working replacement, written for this app from its callers;
// only the members the app calls.

import android.util.Log;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A local SMS verification service. No SMS is sent: getVerificationCode makes a 6-digit code and logs it
 * (tag "SMSSDK", INFO, "verification code for <phone>: <code>"); submitVerificationCode accepts the code
 * last sent to that phone. Handlers are told on a worker thread, never on the caller's thread.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /** phone -> the code last sent to it. */
    private static final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SMSSDK");
            t.setDaemon(true);
            return t;
        }
    });

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /**
     * Does nothing. The app's handlers answer EVENT_GET_SUPPORTED_COUNTRIES by calling this again, so
     * reporting that event here would loop; nothing in the app needs the country list.
     */
    public static void getSupportedCountries() {
    }

    /** Makes a new 6-digit code for phone, logs it, and reports EVENT_GET_VERIFICATION_CODE complete. */
    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        Log.i(TAG, "verification code for " + phone + ": " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /**
     * Reports EVENT_SUBMIT_VERIFICATION_CODE complete (data: a map with "country" and "phone") when code is
     * the one last sent to phone, otherwise an error with a Throwable.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = codes.get(phone);
        if (expected != null && expected.equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalArgumentException("wrong verification code for " + phone));
        }
    }

    private static void report(final int event, final int result, final Object data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    try {
                        handler.afterEvent(event, result, data);
                    } catch (RuntimeException e) {
                        // One failing handler must not keep the others from being told.
                        Log.e(TAG, "afterEvent failed", e);
                    }
                }
            }
        });
    }
}
