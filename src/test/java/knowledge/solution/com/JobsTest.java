/*
 * Drives the app's screens in Robolectric and checks what a user sees and where each tap leads.
 * Helpers build MainActivity from the manifest's launch intent, tap list rows or menu items, and
 * read the intent, dialog or window that results. Ad loads post their callbacks to the main
 * looper, so tests idle it before checking the footer or the options menu. An interstitial counts
 * as shown when the "InterstitialAd" log tag has an entry, which InterstitialAd.show() writes.
 */
package knowledge.solution.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** MainActivity as the manifest's launcher entry starts it, created but not yet idle. */
	private ActivityController<MainActivity> launcher() {
		// Asserting the launcher class first makes every test fail early if the manifest stops
		// launching MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Only create() runs, so callers can inspect the screen before start, resume and the
		// looper's posted ad callbacks.
		return Robolectric.buildActivity(MainActivity.class, launch).create();
	}

	private MainActivity launch() {
		return launcher().start().resume().visible().get();
	}

	private static TextView row(MainActivity main, int position) {
		ListView list = main.findViewById(R.id.chapterListView);
		// A null convertView makes the adapter inflate a fresh row each call, so the returned view
		// is detached from the list.
		return (TextView) list.getAdapter().getView(position, null, list);
	}

	/** Taps the row and starts the screen that the tap asks for. */
	private static DetailsActivity open(MainActivity main, int position) {
		// The click goes to the detached row view itself, so the row's own click handling must
		// start the screen.
		row(main, position).performClick();
		// getNextStartedActivity removes the intent it returns, so each open() call consumes
		// exactly one started activity.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String asset(String name) throws IOException {
		return new String(context.getAssets().open(name).readAllBytes(), UTF_8);
	}

	/** Whether the newest window is the options menu of res/menu/main. */
	private static boolean optionsMenuShown() {
		// Idling first lets the posted menu window attach before the roots are read.
		shadowOf(Looper.getMainLooper()).idle();
		String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
		ArrayList<View> found = new ArrayList<>();
		// The last root name is taken as the newest window; finding the "More apps" text in it
		// identifies the menu.
		WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1])
				.findViewsWithText(found, "More apps", View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	private static boolean interstitialShown() {
		return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
	}

	/** Picks the menu item and returns the address of the ACTION_VIEW that it starts. */
	private static String viewStartedBy(MainActivity main, int item) {
		shadowOf(main).clickMenuItem(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static AlertDialog exit(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.exitApps);
		// Returns whichever dialog was shown most recently, so it relies on the exit item having
		// just opened one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The dialog hands a button's click to its listener through the main looper. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Without this idle the listener would not yet have run when the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsANumberedRowPerTitle() {
		MainActivity main = launch();
		// Rows are numbered from position + 1, so position 0 shows "1." and position 56 shows
		// "57.".
		assertEquals(57, ((ListView) main.findViewById(R.id.chapterListView)).getAdapter().getCount());
		assertEquals("1. A slow computer", row(main, 0).getText().toString());
		assertEquals("57. Stress before exams", row(main, 56).getText().toString());
	}

	@Test
	public void everyRowOpensItsTitleAndSolution() throws IOException {
		MainActivity main = launch();
		for (int position = 0; position < 57; position++) {
			View details = open(main, position).getWindow().getDecorView();
			// The row must equal the number followed by the details title; for position 0 that
			// means the title reads ". A slow computer".
			assertEquals((position + 1) + text(details, R.id.txtTittlesub), row(main, position).getText().toString());
			// Position 56 compares against solution_57.txt, so the assets must run from 1 to 57.
			assertEquals(asset("solution_" + (position + 1) + ".txt"), text(details, R.id.txtdetails));
		}
	}

	@Test
	public void bannerShowsTheFooterOnceLoaded() {
		ActivityController<MainActivity> main = launcher();
		assertEquals(View.GONE, main.get().findViewById(R.id.rlFooter).getVisibility());
		main.start().resume().visible();
		// Running the queued load callback is what turns the footer from GONE to VISIBLE.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.get().findViewById(R.id.rlFooter).getVisibility());
		assertEquals(View.VISIBLE, open(main.get(), 0).findViewById(R.id.rlFooter).getVisibility());
	}

	@Test
	public void menuButtonOpensTheOptionsMenu() {
		MainActivity main = launch();
		main.findViewById(R.id.imageMenu).performClick();
		assertTrue(optionsMenuShown());
	}

	@Test
	public void moreAppsOpensThePublisherOrSaysThereIsNoStore() {
		MainActivity main = launch();
		assertEquals("market://search?q=pub:Example+Publisher", viewStartedBy(main, R.id.moreApps));

		// With checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, and the app must answer with the toast below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(main).clickMenuItem(R.id.moreApps);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateOpensTheAppsOwnStorePage() {
		assertEquals("market://details?id=knowledge.solution.com", viewStartedBy(launch(), R.id.Update));
	}

	@Test
	public void exitAsksAndYesFinishes() {
		MainActivity main = launch();
		AlertDialog dialog = exit(main);
		assertEquals("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8 \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b0 \u09b9\u09df\u09c7 \u09af\u09c7\u09a4\u09c7 \u099a\u09be\u09a8 ?",
				shadowOf(dialog).getMessage().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitNoShowsTheInterstitialOnlyAfterTheBackKey() {
		MainActivity main = launch();
		// A No right after launch must not show the interstitial.
		press(exit(main), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(interstitialShown());

		// After a back press, the same No must show the interstitial and still keep the activity
		// open.
		main.onBackPressed();
		press(exit(main), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(interstitialShown());
		assertFalse(main.isFinishing());
	}

	@Test
	public void backOnTheListStaysAndOpensTheMenu() {
		MainActivity main = launch();
		main.onBackPressed();
		assertFalse(main.isFinishing());
		// Back on the list must leave the activity running and show the options menu instead.
		assertTrue(optionsMenuShown());
	}

	@Test
	public void backOnASolutionClosesItAndShowsTheInterstitial() {
		DetailsActivity details = open(launch(), 0);
		details.onBackPressed();
		// Back on a solution must both finish it and show the interstitial.
		assertTrue(details.isFinishing());
		assertTrue(interstitialShown());
	}
}
