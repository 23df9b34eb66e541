package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Pressing continue", priority = Integer.MAX_VALUE - 2, blocking = true)
public class ContinueDialogTask extends Task {
    private final TaskContext taskContext;

    @Override
    public boolean run() {
        if (is(Dialog.canContinue() ? 1 : 0)) {
            if (is(Dialog.getText().contains(stringConstants[intConstants[0]]) ? 1 : 0)) {
                taskContext.resetPhase();
            }
            Dialog.continueSpace();
            return intConstants[1] != 0;
        }
        return intConstants[0] != 0;
    }
    @Inject
    public ContinueDialogTask(TaskContext taskContext) {
        this.taskContext = taskContext;
    }

    private static boolean is(int a) {
        return a != 0;
    }

    // Decrypts a Base64 Blowfish ciphertext with a key taken from the digest of the given key
    private static String decryptBlowfish(String cipherText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initStrings() {
        stringConstants = new String[1 * 0 + 1 + 0];
        stringConstants[0] = decryptBlowfish("", "");
    }
    private static void initInts() {
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants;
    static {
        initInts();
        initStrings();
    }

}
