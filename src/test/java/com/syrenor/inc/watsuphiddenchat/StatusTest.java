/*
 * Tests the status and download viewers. AppTest's file helper places files under the .Statuses
 * folder and the app's ChatApp folders, and each viewer is opened by clicking the first row of a
 * home-tab list, as a user would. Viewer actions are chosen by their visible text through the
 * window's decor view. Results are checked on disk, in toasts, and in the chooser intents the
 * viewer starts; any file a viewer hands on must come from the app's provider and read back byte
 * for byte.
 */
package com.syrenor.inc.watsuphiddenchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.syrenor.inc.watsuphiddenchat.UnitechActivities.MainMenuActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.DownloadPhotoMainActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.NewStatusActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.StoryViewVideoActivity;
import com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader.WhatsVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The status and download tabs and the viewers they open. */
public class StatusTest extends AppTest {

    /** The list on home tab page, opened on the item at position. */
    private Activity openFromTab(int page, int position) {
        readyHome();
        MainMenuActivity home = open(MainMenuActivity.class, null);
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(page);
        // The list is taken as the pager's first child; the row's view, position and id are all
        // given as the same position.
        ListView list = (ListView) ((ViewGroup) home.findViewById(R.id.pager)).getChildAt(0);
        list.performItemClick(list.getChildAt(position), position, position);
        Intent intent = started();
        try {
            // The started intent's component is opened with that same intent, so the viewer
            // receives the extras the list put in it.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test instead of forcing every
            // caller to declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the overflow by its Menu text, then clicks the item, which must be found, and idles so
     * that posted work such as a toast runs.
     */
    private static void choose(Activity viewer, String item) {
        click(viewer.getWindow().getDecorView(), "Menu");
        assertTrue(click(viewer.getWindow().getDecorView(), item));
        idle();
    }

    /** The file that a chooser's intent hands on through the app's provider. */
    private void assertHandsOn(File file, Uri uri) throws Exception {
        // The URI must use the app's .provider authority and must open to exactly the file's
        // bytes.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /**
     * Clicks a button of the latest delete confirmation, then lets posted work finish.
     */
    private static void answerDelete(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void statusImageDownloadsSharesSetsAsAndDeletes() throws Exception {
        // There are two statuses; row 0 of page 1 must open the image viewer on a.jpg, whose
        // middle pixel is blue.
        File image = file("WhatsApp/Media/.Statuses/a.jpg", at(9, 0, 0), Color.BLUE);
        file("WhatsApp/Media/.Statuses/b.mp4", at(9, 1, 0), 0);
        NewStatusActivity viewer = (NewStatusActivity) openFromTab(1, 0);
        assertEquals(image.getPath(), viewer.imagePath);
        assertEquals(Color.BLUE, middle(((ImageView) viewer.findViewById(R.id.image)).getDrawable()));

        // Download copies the bytes into ChatApp/.Images under the same file name.
        choose(viewer, "Download");
        File copy = new File(Environment.getExternalStorageDirectory(), "ChatApp/.Images/a.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Image Downloaded", ShadowToast.getTextOfLatestToast());

        choose(viewer, "Share");
        // Share starts a chooser whose wrapped SEND intent carries the stream URI.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertHandsOn(image, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Set as wraps an ATTACH_DATA intent whose data is the provider URI and which grants read
        // permission on it.
        choose(viewer, "Set as");
        Intent setAs = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.ATTACH_DATA", setAs.getAction());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertHandsOn(image, setAs.getData());

        // Once the source is gone, download reports failure; the file is then written again for
        // the delete steps.
        image.delete();
        choose(viewer, "Download");
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        file("WhatsApp/Media/.Statuses/a.jpg", at(9, 0, 0), Color.BLUE);

        // The neutral button keeps both the file and the viewer; the positive button deletes the
        // file and finishes the viewer.
        choose(viewer, "Delete");
        answerDelete(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(image.exists());
        assertFalse(viewer.isFinishing());
        choose(viewer, "Delete");
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertTrue(viewer.isFinishing());

        // A viewer opened with a null intent has no path, so download reports that it cannot
        // retrieve the file.
        choose(open(NewStatusActivity.class, null), "Download");
        assertEquals("Cannot retrieve", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusVideoPreviewsDownloadsAndPlays() throws Exception {
        File video = file("WhatsApp/Media/.Statuses/b.mp4", at(9, 1, 0), 0);
        // The retriever shadow returns a magenta frame at time 0 for this path, and that frame
        // must become the preview; the speed-dial button is visible for a status.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, frame);
        StoryViewVideoActivity viewer = (StoryViewVideoActivity) openFromTab(1, 0);
        assertEquals(Color.MAGENTA, middle(((ImageView) viewer.findViewById(R.id.imageVideo)).getDrawable()));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fab_speed_dial).getVisibility());

        choose(viewer, "Download");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ChatApp/.Videos/b.mp4").exists());
        assertEquals("Video Downloaded", ShadowToast.getTextOfLatestToast());
        choose(viewer, "Share");
        assertHandsOn(video, ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // PlayActivity is called directly with a null view and must start the player with the path
        // in videoFull.
        viewer.PlayActivity(null);
        Intent play = started();
        assertEquals(video.getPath(), play.getStringExtra("videoFull"));
        WhatsVideoActivity player = open(WhatsVideoActivity.class, play);
        VideoView videoView = player.findViewById(R.id.play_video);
        ShadowVideoView shadow = shadowOf(videoView);
        // The player sets the path as its video URI and starts playback once it is prepared.
        assertEquals(video.getPath(), shadow.getVideoURIString());
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // As with images, a missing source makes download fail.
        video.delete();
        choose(viewer, "Download");
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsOpenTheirViewersAndBackLeavesThem() throws Exception {
        // Page 2 lists saved downloads; deleting the photo removes the file and finishes the
        // viewer.
        File saved = file("ChatApp/.Images/a.jpg", at(9, 0, 0), Color.GREEN);
        file("ChatApp/.Videos/b.mp4", at(9, 1, 0), 0);
        DownloadPhotoMainActivity photo = (DownloadPhotoMainActivity) openFromTab(2, 0);
        assertEquals(Color.GREEN, middle(((ImageView) photo.findViewById(R.id.imageDownload)).getDrawable()));
        choose(photo, "Delete");
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertTrue(photo.isFinishing());

        // With the photo gone, row 0 is the saved video; its viewer hides the speed-dial button,
        // and back finishes it.
        StoryViewVideoActivity video = (StoryViewVideoActivity) openFromTab(2, 0);
        assertEquals(View.GONE, video.findViewById(R.id.fab_speed_dial).getVisibility());
        video.onBackPressed();
        assertTrue(video.isFinishing());

        // Back also finishes a photo viewer that is opened again, and a status viewer given a path
        // in StringIneed.
        file("ChatApp/.Images/a.jpg", at(9, 0, 0), Color.GREEN);
        Activity again = openFromTab(2, 0);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        Activity status = open(NewStatusActivity.class, new Intent().putExtra("StringIneed", saved.getPath()));
        status.onBackPressed();
        assertTrue(status.isFinishing());
    }
}
