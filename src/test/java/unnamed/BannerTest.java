/*
 * Robolectric tests that call Banner.Toast on a real activity and inspect the resulting alert
 * dialog and toasts through Robolectric shadows. The first test covers a sequence of calls: a
 * banner dialog, a toast on a repeat call, and another toast on closing. The second test checks
 * the dialog image when assets are swapped.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static AlertDialog show(Context context) {
		Banner.Toast(context);
		// Robolectric records the last dialog shown, so getting the same instance back means
		// Banner built no new dialog.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static Drawable image(AlertDialog dialog) {
		// Expects the dialog view to be a RelativeLayout whose first child is the ImageView.
		return ((ImageView) ((RelativeLayout) shadowOf(dialog).getView()).getChildAt(0)).getDrawable();
	}

	@Test
	public void showsBannerOnceThenToastUntilClosed() {
		AlertDialog dialog = show(activity);
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		assertNotNull(image(dialog));

		assertSame(dialog, show(activity));
		assertEquals("Перевод мой", ShadowToast.getTextOfLatestToast());

		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Runs queued main-thread work so the toast posted by the click exists before the
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Приятного использования!", ShadowToast.getTextOfLatestToast());

		assertSame(dialog, show(activity));
		// A count of two shows that the call after closing added no toast.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void showsEmptyImageWithoutAsset() {
		AlertDialog dialog = show(new ContextWrapper(activity) {
			@Override
			public AssetManager getAssets() {
				// System assets lack the app's image, so the banner should load no drawable.
				return Resources.getSystem().getAssets();
			}
		});
		assertNull(image(dialog));
	}
}
