/*
 * Shows a one-time image dialog, gated by two preference flags that both default to true. The
 * first call clears "first" and shows the dialog; its button clears "nya", which silences all
 * later calls, while calls in between show a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class Banner {
	public static void Toast(final Context context) {
		if (context.getSharedPreferences("androeed", Context.MODE_PRIVATE).getBoolean("nya", true)) {
			if (context.getSharedPreferences("androeed", Context.MODE_PRIVATE).getBoolean("first", true)) {
				// Cleared before anything is shown, so later calls skip the dialog even if it is
				// never closed.
				context.getSharedPreferences("androeed", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
				RelativeLayout layout = new RelativeLayout(context);
				ImageView image = new ImageView(context);
				// The banner image is shipped as the asset "config.bin"
				try (InputStream in = context.getAssets().open("config.bin")) {
					image.setImageDrawable(Drawable.createFromStream(in, null));
				} catch (IOException e) {
					e.printStackTrace();
				}
				image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				layout.addView(image);

				layout.setBackgroundColor(Color.parseColor("#ffffff"));

				AlertDialog dialog = new AlertDialog.Builder(context).create();
				dialog.setView(layout);

				// Back presses and outside taps won't dismiss it; only the button sets "nya".
				dialog.setCancelable(false);

				dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Закрыть", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.getSharedPreferences("androeed", Context.MODE_PRIVATE).edit().putBoolean("nya", false).commit();
							Toast.makeText(context, "Приятного использования!", Toast.LENGTH_LONG).show();
						}
					});
				dialog.show();
			} else {
				// Reached after the first call and until the button is pressed.
				Toast.makeText(context, "Перевод мой", Toast.LENGTH_LONG).show();
			}
		}
	}
}
