/*
 * Records how ADUtils helpers behave under Robolectric. It covers MD5 of files and assets as hex,
 * asset copying that refuses to overwrite, and reading asset text line by line. It also covers
 * manifest meta-data lookups, some of which keep their first answer, dp conversion at a fixed
 * screen, and crash throwing NullPointerException. Failures give "" for hex results, null for raw
 * digests or text, and false for copies.
 */
package com.telrazo.bookshelf.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ADUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void md5InHexOfFilesAndAssets() throws Exception {
        File file = new File(app.getCacheDir(), "abc.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // The well-known MD5 of the three bytes abc, written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ADUtils.getFileHexMD5(file.getPath()));
        // A missing file gives "" instead of an exception.
        assertEquals("", ADUtils.getFileHexMD5(new File(app.getCacheDir(), "none").getPath()));

        File copy = new File(app.getCacheDir(), "copy.md");
        // The hex form of an asset's digest equals byte2hex of its raw digest.
        assertEquals(ADUtils.byte2hex(ADUtils.getAssetFileMD5(app, "disclaimer.md")),
                ADUtils.getAssetFileHexMD5(app, "disclaimer.md"));
        // The copy succeeds because copy.md does not exist yet, and its digest then matches the
        // asset's.
        assertTrue(ADUtils.copyFileFromAsset(app, "disclaimer.md", copy.getPath()));
        assertEquals(ADUtils.getAssetFileHexMD5(app, "disclaimer.md"), ADUtils.getFileHexMD5(copy.getPath()));
        assertNull(ADUtils.getAssetFileMD5(app, "none.md"));
        assertEquals("", ADUtils.getAssetFileHexMD5(app, "none.md"));
    }

    @Test
    public void copyFromAssetNeverOverwrites() throws Exception {
        File target = new File(app.getCacheDir(), "kept.md");
        Files.write(target.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
        // An existing target keeps its content, and the call reports false.
        assertFalse(ADUtils.copyFileFromAsset(app, "disclaimer.md", target.getPath()));
        assertEquals("mine", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // An empty asset name, an empty target path and an unknown asset all give false.
        assertFalse(ADUtils.copyFileFromAsset(app, "", new File(app.getCacheDir(), "x").getPath()));
        assertFalse(ADUtils.copyFileFromAsset(app, "disclaimer.md", ""));
        assertFalse(ADUtils.copyFileFromAsset(app, "none.md", new File(app.getCacheDir(), "y").getPath()));
    }

    @Test
    public void readsAssetTextLineByLine() throws Exception {
        String text = ADUtils.readTxtFileFromAsset(app, "disclaimer.md");
        assertTrue(text.startsWith("# "));
        // Lines come back joined with \n, including after the last one, and no \r is left in the
        // text.
        assertTrue(text.endsWith("\n"));
        assertFalse(text.contains("\r"));
        assertNull(ADUtils.readTxtFileFromAsset(app, ""));
        assertNull(ADUtils.readTxtFileFromAsset(app, "none.md"));
    }

    @Test
    public void metaDataChannelsAndAdTypeWithTheirCaches() {
        // A null context gives null; with no meta-data set, the channel reads "Unknown" and the ad
        // type reads "common".
        assertNull(ADUtils.getMetaData(null, "UMENG_CHANNEL"));
        assertEquals("Unknown", ADUtils.getMetaData(app, "UMENG_CHANNEL"));
        assertEquals("common", ADUtils.getAPKADType(app));

        AdTestSupport.setMetaData("UMENG_CHANNEL", "first");
        assertEquals("first", ADUtils.getAPKChannel(app));
        assertEquals("first", ADUtils.getAPKFirstChannel(app));
        // After the channel changes to "second", getAPKChannel follows it while getAPKFirstChannel
        // keeps "first".
        AdTestSupport.setMetaData("UMENG_CHANNEL", "second");
        assertEquals("second", ADUtils.getAPKChannel(app));
        assertEquals("first", ADUtils.getAPKFirstChannel(app));

        AdTestSupport.setMetaData("AD_TYPE", "video");
        assertEquals("video", ADUtils.getAPKADType(app));
        AdTestSupport.setMetaData("AD_TYPE", "banner");
        // Once "video" has been read, a later change to banner is ignored; the earlier default
        // "common" had not been kept.
        assertEquals("video", ADUtils.getAPKADType(app));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void pixelsToDpAndScreenSize() {
        // xhdpi is density 2, so 300 px gives 150 dp, and 301 px gives 150.5, which rounds up to
        // 151.
        assertEquals(150, ADUtils.px2dip(app, 300));
        assertEquals(151, ADUtils.px2dip(app, 301));
        // Width is expected as 400.5 dp within 0.01 at this configuration, while height is checked
        // only against px2dip of heightPixels.
        assertEquals(400.5f, ADUtils.getScreenWidthDp(app), 0.01f);
        assertEquals(ADUtils.px2dip(app, app.getResources().getDisplayMetrics().heightPixels),
                ADUtils.getScreenHeightDp(app), 0.01f);
        // Each byte is read as unsigned and written as two lowercase digits with a leading zero,
        // e.g. 0x0A gives 0a and 0xFF gives ff.
        assertEquals("0aff", ADUtils.byte2hex(new byte[]{0x0A, (byte) 0xFF}));
    }

    @Test(expected = NullPointerException.class)
    public void crashThrows() {
        // crash must throw NullPointerException for this test to pass.
        ADUtils.crash();
    }
}
