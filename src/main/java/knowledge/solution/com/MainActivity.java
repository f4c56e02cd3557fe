/*
 * Shows the list of problem titles read line by line from an asset file and opens the matching
 * solution screen when a title is tapped. onCreate loads a banner, finds views, fills
 * chapterListTittle from the asset, and attaches an adapter that reads that array for every row.
 * The options menu, opened by the menu image or the back key, offers the store search, the app's
 * store page and an exit confirmation. The interstitial is created only on back presses and shown
 * from the exit dialog's negative button.
 */
package knowledge.solution.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
	/**
	 * One title per CRLF-terminated line of the asset. The array index is the position sent to
	 * DetailsActivity.
	 */
	String[] chapterListTittle;
	AdView adView;
	ListView chapterListView;
	ImageView imageMenu;
	Context context;
	ListView imageListView;
	/**
	 * Store search link opened by PlaystoreDisplay.
	 */
	Uri uri = Uri.parse("market://search?q=pub:Example+Publisher");
	private InterstitialAd interstitial;
	String adUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * The footer here is a LinearLayout, while the detail screen uses a RelativeLayout; it is
	 * revealed by the banner listener.
	 */
	LinearLayout rlFooter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		rlFooter=findViewById(R.id.rlFooter);
		BannerScreenAddView();
		IDInisialize();
		// Splits only on "\r\n", so a file with bare "\n" line endings gives a single title.
		chapterListTittle=getDataFronAssetFolder("problem_list.txt").split("\r\n");

		// The adapter reads chapterListTittle directly, so the array must be assigned before this
		// point.
		ChapterDisplayAdepter cda=new ChapterDisplayAdepter();
		chapterListView.setAdapter(cda);
		imageMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				openOptionsMenu();
			}
		});
	}
	/**
	 * Each back press creates and loads a fresh interstitial, replacing the previous one, and
	 * opens the menu instead of leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		FullScreenAddView();
		openOptionsMenu();
	}

	public void FullScreenAddView(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitId);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
				.build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	public void displayInterstitial() {
		interstitial.isLoaded();
	}
	public String getDataFronAssetFolder(String file_Name){

	    String fileValueText = null;
		try {
	        InputStream is = getAssets().open(file_Name);
	        int size = is.available();  // Read the entire asset into a local byte buffer.
	        byte[] buffer = new byte[size];
	        is.read(buffer);
	        is.close();
	        fileValueText = new String(buffer);// Convert the buffer into a string.
	       
	    } catch (IOException e) {
	        throw new RuntimeException(e);
	    }

    return fileValueText;
    
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.moreApps:
				PlaystoreDisplay();
				break;
			case R.id.Update:
				Intent in= new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("market://details?id=knowledge.solution.com"));
				startActivity(in);
				break;
			case R.id.exitApps:
				// Yes closes the activity. No shows the interstitial when one exists.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
							case DialogInterface.BUTTON_POSITIVE:
								finish();

								break;

							case DialogInterface.BUTTON_NEGATIVE:
								// The interstitial only exists once the back key has been pressed
								if (interstitial != null) {
									interstitial.show();
								}
								break;
						}
					}

				};
				// context was set to this activity in IDInisialize, which must run first.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8 \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b0 \u09b9\u09df\u09c7 \u09af\u09c7\u09a4\u09c7 \u099a\u09be\u09a8 ?").setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();
			// The exit case has no break of its own and falls into default, which only breaks.
			default:
				break;
		}
		return true;
	}
	/**
	 * Opens the store search. If no app handles market: links, it shows a toast and does not
	 * throw.
	 */
	public void PlaystoreDisplay(){
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

			Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
			
		}
	}

	private void IDInisialize() {
		context=MainActivity.this;
		chapterListView=findViewById(R.id.chapterListView);
		imageMenu=findViewById(R.id.imageMenu);
	
		
	}
	/**
	 * Adapter over chapterListTittle with one row per title.
	 */
	public class ChapterDisplayAdepter extends BaseAdapter{

		@Override
		public int getCount() {

			return chapterListTittle.length;
		}

		@Override
		public Object getItem(int position) {

			return chapterListTittle[position];
		}

		@Override
		public long getItemId(int position) {
		
			// Every row reports id 0; click handling uses the position captured in getView
			// instead.
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View view, ViewGroup groupview) {
			// Inflates a new row on each call and ignores the recycled view passed in.
			View rowView=LayoutInflater.from(MainActivity.this).inflate(R.layout.row_item, null);
			final TextView txtTittleName=rowView.findViewById(R.id.txtChapterName);
			txtTittleName.setClickable(false);
			// Prefixes the 1-based number with no separator: position 0 with title "X" shows "1X".
			txtTittleName.setText((position+1)+chapterListTittle[position]);
		

			txtTittleName.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(context, DetailsActivity.class);	
					intent.putExtra("tittle",chapterListTittle[position]);
					// Sent as a string. DetailsActivity matches "0" through "56" to solution_1.txt
					// through solution_57.txt.
					intent.putExtra("position", Integer.toString(position));
					startActivity(intent);

				}
			});
			return rowView;
		}

		
		
	}
	
	/**
	 * Same banner setup as the detail screen; the footer is shown once an ad loads.
	 */
	public void BannerScreenAddView(){
		adView=findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
				.build(); 
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener()
		{
		   public void onAdLoaded()
		   {
		       rlFooter.setVisibility(View.VISIBLE);
		       super.onAdLoaded();
		   }
		});
	}
}
