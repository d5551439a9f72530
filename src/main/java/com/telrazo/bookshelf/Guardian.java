/*
 * Counts activity launches in a private preference file and, from a fixed launch count on,
 * compares the SHA-256 fingerprints of the app's signing certificates with one expected
 * fingerprint. When none match, it shows a dialog that cannot be cancelled. hook is the entry
 * point: it increments the counter, calls isSignedByExpectedCert, and on a mismatch calls
 * showDialog. A volatile flag shared by hook and showDialog stops a second dialog from being
 * stacked on a visible one. hook and showDialog swallow any Throwable, while a failure inside the
 * check counts as a mismatch.
 */
package com.telrazo.bookshelf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * 运行时签名/来源守护（仅监控来源与签名是否符合预期）。
 */
public final class Guardian {
    private static final String PREF = "syscfg";
    private static final String K_LAUNCHES = "n";
    /**
     * With a threshold of 80, calls 1 to 79 only increment the counter; the 80th and every later
     * call runs the certificate check.
     */
    private static final int TRIGGER_AFTER_LAUNCHES = 80;
    private static final String EXPECTED_CERT_SHA256 = "99:3A:4A:CD:C9:FF:1C:3D:41:D7:D7:84:8A:01:53:F3:2A:4E:9A:4A:59:B6:C8:1A:63:3F:C2:51:DA:68:82:41";

    // 弹窗跳转目标（Base64，运行期解码）
    private static final String B64_URL = "aHR0cHM6Ly93d3piLmxhbnpvdXcuY29tL2lDTm1iMzhmcGQwZg==";

    /**
     * Set before the dialog is built, and cleared on dismiss or when building fails. While it is
     * true, hook returns at once without counting the launch.
     */
    private static volatile boolean sDialogShowing = false;

    private Guardian() {}

    // Activity 内调用入口：运行期轻量检查
    public static void hook(Activity activity) {
        try {
            if (sDialogShowing) return;
            Context app = activity.getApplicationContext();
            SharedPreferences sp = app.getSharedPreferences(PREF, Context.MODE_PRIVATE);
            // The counter survives process restarts and is never reset, so once it passes the
            // threshold every call rechecks the signature.
            int n = sp.getInt(K_LAUNCHES, 0);
            n++;
            sp.edit().putInt(K_LAUNCHES, n).apply();

            // 启动次数达到阈值后校验签名
            if (n >= TRIGGER_AFTER_LAUNCHES) {
                boolean signedOK = isSignedByExpectedCert(app);
                if (!signedOK) {
                    showDialog(activity);
                }
            }
        } catch (Throwable ignored) {
            // 保持全局不中断
        }
    }

    private static boolean isSignedByExpectedCert(Context ctx) {
        try {
            String expect = normalize(EXPECTED_CERT_SHA256);
            PackageManager pm = ctx.getPackageManager();

            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (pi.signingInfo != null) {
                    Signature[] curr = pi.signingInfo.getApkContentsSigners();
                    // A match among either the current signers or the signing-certificate history
                    // counts as signed.
                    if (curr != null) for (Signature s : curr) {
                        if (normalize(sha256HexOfX509(s.toByteArray())).equals(expect)) return true;
                    }
                    Signature[] hist = pi.signingInfo.getSigningCertificateHistory();
                    if (hist != null) for (Signature s : hist) {
                        if (normalize(sha256HexOfX509(s.toByteArray())).equals(expect)) return true;
                    }
                }
                // On API 28 and later, a null signingInfo or no matching fingerprint returns
                // false.
                return false;
            } else {
                @SuppressWarnings("deprecation")
                PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
                if (pi.signatures != null) {
                    for (Signature s : pi.signatures) {
                        if (normalize(sha256HexOfX509(s.toByteArray())).equals(expect)) return true;
                    }
                }
            }
        } catch (Throwable ignored) {}
        // Any exception, such as a missing package or a certificate that fails to parse, ends here
        // and is treated as not signed.
        return false;
    }

    private static void showDialog(final Activity activity) {
        try {
            // Raised before the dialog is shown, so a hook call made meanwhile sees it and
            // returns.
            sDialogShowing = true;
            new MaterialDialog.Builder(activity)
                    .title("发现异常版本")
                    .content("当前应用不是正式发布版本。为确保功能完整与使用安全，请下载官方版本。")
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .positiveText("前往下载正式版")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            try {
                                String url = new String(Base64.decode(B64_URL, Base64.DEFAULT));
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(i);
                            } catch (ActivityNotFoundException ignored) {}
                            // finish runs whether or not any activity handled the link, so
                            // pressing the button always closes this activity.
                            activity.finish();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            sDialogShowing = false;
                        }
                    })
                    .show();
        } catch (Throwable ignored) {
            // If building or showing the dialog throws, the flag is reset so a later hook call can
            // try again.
            sDialogShowing = false;
        }
    }

    private static String sha256HexOfX509(byte[] certBytes) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Parsing and then re-encoding with getEncoded yields the DER bytes that are hashed.
        X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certBytes));
        byte[] der = cert.getEncoded();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] dig = md.digest(der);
        StringBuilder sb = new StringBuilder(dig.length * 2);
        // Each of the 32 digest bytes becomes two upper-case hex digits, giving 64 characters with
        // no separators, which matches normalize's output for the colon-separated constant.
        for (byte b : dig) sb.append(String.format(Locale.ROOT, "%02X", b));
        return sb.toString();
    }

    private static String normalize(String s) {
        if (s == null) return "";
        // Removing colons, trimming and upper-casing make "ab:cd" and "ABCD" compare equal; null
        // becomes the empty string.
        return s.replace(":", "").trim().toUpperCase(Locale.ROOT);
    }
}
