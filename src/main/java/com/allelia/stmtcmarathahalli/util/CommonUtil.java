package com.allelia.stmtcmarathahalli.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class CommonUtil {

    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    private CommonUtil() {
    }

    /**
     * The key every server request carries: the SHA-256 hex of the installed app's package name
     * followed by the bytes of its signing certificates, when the package manager reports any.
     */
    public static String generateKey(Context context) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String packageName = context.getPackageName();
            digest.update(packageName.getBytes(StandardCharsets.UTF_8));
            try {
                Signature[] signatures = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                if (signatures != null) {
                    for (Signature signature : signatures) {
                        digest.update(signature.toByteArray());
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Epoch seconds of the given local date and time; month runs 1 to 12.
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * The month's name for 1 to 12, e.g. 3 gives "March".
     */
    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }
}
