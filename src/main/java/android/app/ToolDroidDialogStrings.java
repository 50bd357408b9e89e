/*
 * Fills a caller-supplied map with dialog settings. It takes each entry of a fixed array of
 * encoded strings, decodes it with ToolDroidDialogEncryption.decrypt and stores the result under a
 * fixed key. The keys cover the text and button labels, then colors, text sizes and layout flags.
 * Every value goes in as a String, so code that reads the map must parse numbers and flags itself.
 * If any exception occurs, decoding stops and ToolDroidDialogException shows the error through the
 * given Context.
 */
package android.app;

import android.content.Context;

import java.util.HashMap;

public class ToolDroidDialogStrings {
    /**
     * Strings reads this array by index, so entry i feeds exactly one map key and reordering
     * entries moves values to other keys. The array needs at least 23 entries, or index access
     * throws inside the try. Several entries repeat the same encoded text.
     */
    private static String[] encryptedValues = {"wL2LZkgkm6aSdt5Y2WuNu37UgG5ZObyYS/uT6fCNX60=", "6oD8T7KRcJ06uKdlRz0knE1tUWAZXTgI17C5SbwPxWq7+Mkb8JMGGj4zczlWqeFujBogaxf1SRCemhIIwASbdw==", "aHibYh3mZB7ER+a5xUCI1htVocuhzbQ7Kf9nY3nb6bc=", "6t869vh6kPbSq6Al7HJJeA==", "5Mv0pbmN6jbewZJf+80u/qHCQHwi2BcKpCBmknWAqr0=", "VA0CVGoUMxRiV3MnpHWpSA==", "VA0CVGoUMxRiV3MnpHWpSA==","VA0CVGoUMxRiV3MnpHWpSA==", "VA0CVGoUMxRiV3MnpHWpSA==","Pmy8wFvpyDs4eFr18CcIZg==", "4rAiJlEigGA0Emsf1o4xBw==", "5wvcu0EHjprxU6J2E8OQGw==", "NLmKzJKG5gKiCiFB5uwGnw==","XF6qPLvS+vY/odPvwmPWAA==", "HKaI1JvysDLuU/zCydwssg==", "Ex2O95anMPu0kEwuxio/fg==", "lMmddzzsKEu7gyBovTAUuw==","Mz4jRmHb5hNLPP40xHPO+A==", "Mz4jRmHb5hNLPP40xHPO+A==", "Mz4jRmHb5hNLPP40xHPO+A==", "SchBrUH4qppPI4+7epjNiA==","SchBrUH4qppPI4+7epjNiA==", "E7cSruYOuvdc3u7WzawlAA=="};
    /**
     * The context is used only for error display. The map is changed in place, and any existing
     * values under these keys are overwritten.
     */
    public static final void Strings(Context context, HashMap<String, Object> map){
        try {
            map.put("title", ToolDroidDialogEncryption.decrypt(encryptedValues[0]));
            map.put("message", ToolDroidDialogEncryption.decrypt(encryptedValues[1]));
            map.put("ok", ToolDroidDialogEncryption.decrypt(encryptedValues[2]));
            map.put("cancel", ToolDroidDialogEncryption.decrypt(encryptedValues[3]));
            map.put("link", ToolDroidDialogEncryption.decrypt(encryptedValues[4]));

            map.put("titleColor", ToolDroidDialogEncryption.decrypt(encryptedValues[5]));
            map.put("messageColor", ToolDroidDialogEncryption.decrypt(encryptedValues[6]));
            map.put("okColor", ToolDroidDialogEncryption.decrypt(encryptedValues[7]));
            map.put("cancelColor", ToolDroidDialogEncryption.decrypt(encryptedValues[8]));
            map.put("dialogBackgroundColor", ToolDroidDialogEncryption.decrypt(encryptedValues[9]));

            map.put("titleTextSize", ToolDroidDialogEncryption.decrypt(encryptedValues[10]));
            map.put("messageTextSize", ToolDroidDialogEncryption.decrypt(encryptedValues[11]));
            map.put("okTextSize", ToolDroidDialogEncryption.decrypt(encryptedValues[12]));
            map.put("cancelTextSize", ToolDroidDialogEncryption.decrypt(encryptedValues[13]));

            map.put("dialogCornerRadius",ToolDroidDialogEncryption.decrypt(encryptedValues[14]));
            map.put("dialogBackgroundDarkness", ToolDroidDialogEncryption.decrypt(encryptedValues[15]));
            map.put("dialogShowTimes", ToolDroidDialogEncryption.decrypt(encryptedValues[16]));
            map.put("dialogGravity", ToolDroidDialogEncryption.decrypt(encryptedValues[17]));
            map.put("titlePosition", ToolDroidDialogEncryption.decrypt(encryptedValues[18]));
            map.put("messagePosition", ToolDroidDialogEncryption.decrypt(encryptedValues[19]));
            map.put("disableScreenshot", ToolDroidDialogEncryption.decrypt(encryptedValues[20]));
            map.put("closeDialogWhenTouchedOutside", ToolDroidDialogEncryption.decrypt(encryptedValues[21]));
            map.put("animation", ToolDroidDialogEncryption.decrypt(encryptedValues[22]));
        }catch (Exception e){
            showError(context, e);
        }
    }
    private static void showError(Context context, Exception error){
        // String concatenation prints a missing cause as "null", so an exception without a cause
        // gives a message starting "Strings: null".
        new ToolDroidDialogException().show(context, "Strings: " + error.getCause() + " " + error.getMessage());
    }
}
