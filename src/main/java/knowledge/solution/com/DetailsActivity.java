/*
 * Shows one solution text from the app's assets, chosen by the list position that the launching
 * intent carries, under a banner ad and with an interstitial ad. onCreate starts loading the
 * interstitial, then the banner, then reads the "position" and "tittle" extras, loads the matching
 * asset file and puts its text on screen. The position string read in IDInisialize drives
 * GetDetails, which stores the file text in fullGolpoDetails for onCreate to display. The
 * interstitial loaded during creation is shown when the back key closes the screen.
 */
package knowledge.solution.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class DetailsActivity extends Activity {
	TextView txtdetailsGolpo;
	Context context;
	/**
	 * fullGolpoDetails holds the whole text of the chosen asset and stays null if GetDetails
	 * matches no position.
	 */
	String golpo_no,fullGolpoDetails;
	int jokePosition;
	String[] detailsJokes;
	ImageView imageNext,imagePreviw;
	AdView adView;
	int jokeTittlePosition;
	/**
	 * Both come from the intent extras: positonJoke is the list index as a decimal string ("0",
	 * "1", …), and tittle is the row's title text.
	 */
	String positonJoke,tittle;
	TextView txtTittlesub;
	private InterstitialAd interstitial;
	/**
	 * Ad unit id used for the interstitial request in FullScreenAddView.
	 */
	String adUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Footer container that the banner listener makes visible once an ad has loaded.
	 */
	RelativeLayout rlFooter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_smart);
		FullScreenAddView();
		// The footer must be looked up before BannerScreenAddView so the banner's load callback
		// can reach it.
		rlFooter=findViewById(R.id.rlFooter);
		BannerScreenAddView();
		IDInisialize();
		// Must run after IDInisialize, because it reads positonJoke, which is set there.
		GetDetails();
		// The empty-string prefix turns a null fullGolpoDetails into the literal text "null", so
		// an unmatched position shows that word and does not throw.
		txtdetailsGolpo.setText(""+fullGolpoDetails);
	
	}
	/**
	 * Needs extras on the intent: getExtras() returns null without them and the next line throws.
	 * A missing "position" key leaves positonJoke null, and GetDetails then throws.
	 */
	private void IDInisialize() {
		context=DetailsActivity.this;
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();	 
		positonJoke=bundle.getString("position");
		tittle=bundle.getString("tittle");
		txtdetailsGolpo=findViewById(R.id.txtdetails);
		txtTittlesub=findViewById(R.id.txtTittlesub);
		txtTittlesub.setText(tittle);
	}

	/**
	 * Maps position string n ("0" through "56") to asset "solution_(n+1).txt". For example, "12"
	 * loads solution_13.txt. Any other value leaves fullGolpoDetails unchanged.
	 */
	public void GetDetails(){
	if(positonJoke.equalsIgnoreCase("0")){
		fullGolpoDetails=getDataFronAssetFolder("solution_1.txt");
	}
	else if(positonJoke.equalsIgnoreCase("1")){
		fullGolpoDetails=getDataFronAssetFolder("solution_2.txt");
	}
	else if(positonJoke.equalsIgnoreCase("2")){
		fullGolpoDetails=getDataFronAssetFolder("solution_3.txt");
	}
	else if(positonJoke.equalsIgnoreCase("3")){
		fullGolpoDetails=getDataFronAssetFolder("solution_4.txt");
	}
	else if(positonJoke.equalsIgnoreCase("4")){
		fullGolpoDetails=getDataFronAssetFolder("solution_5.txt");
	}
	else if(positonJoke.equalsIgnoreCase("5")){
		fullGolpoDetails=getDataFronAssetFolder("solution_6.txt");
	}
	else if(positonJoke.equalsIgnoreCase("6")){
		fullGolpoDetails=getDataFronAssetFolder("solution_7.txt");
	}
	else if(positonJoke.equalsIgnoreCase("7")){
		fullGolpoDetails=getDataFronAssetFolder("solution_8.txt");
	}
	else if(positonJoke.equalsIgnoreCase("8")){
		fullGolpoDetails=getDataFronAssetFolder("solution_9.txt");
	}
	else if(positonJoke.equalsIgnoreCase("9")){
		fullGolpoDetails=getDataFronAssetFolder("solution_10.txt");
	}
	else if(positonJoke.equalsIgnoreCase("10")){
		fullGolpoDetails=getDataFronAssetFolder("solution_11.txt");
	}
	else if(positonJoke.equalsIgnoreCase("11")){
		fullGolpoDetails=getDataFronAssetFolder("solution_12.txt");
	}
	else if(positonJoke.equalsIgnoreCase("12")){
		fullGolpoDetails=getDataFronAssetFolder("solution_13.txt");
	}
	else if(positonJoke.equalsIgnoreCase("13")){
		fullGolpoDetails=getDataFronAssetFolder("solution_14.txt");
	}
	else if(positonJoke.equalsIgnoreCase("14")){
		fullGolpoDetails=getDataFronAssetFolder("solution_15.txt");
	}
	else if(positonJoke.equalsIgnoreCase("15")){
		fullGolpoDetails=getDataFronAssetFolder("solution_16.txt");
	}
	else if(positonJoke.equalsIgnoreCase("16")){
		fullGolpoDetails=getDataFronAssetFolder("solution_17.txt");
	}
	else if(positonJoke.equalsIgnoreCase("17")){
		fullGolpoDetails=getDataFronAssetFolder("solution_18.txt");
	}
	else if(positonJoke.equalsIgnoreCase("18")){
		fullGolpoDetails=getDataFronAssetFolder("solution_19.txt");
	}
	else if(positonJoke.equalsIgnoreCase("19")){
		fullGolpoDetails=getDataFronAssetFolder("solution_20.txt");
	}
	else if(positonJoke.equalsIgnoreCase("20")){
		fullGolpoDetails=getDataFronAssetFolder("solution_21.txt");
	}
	else if(positonJoke.equalsIgnoreCase("21")){
		fullGolpoDetails=getDataFronAssetFolder("solution_22.txt");
	}
	else if(positonJoke.equalsIgnoreCase("22")){
		fullGolpoDetails=getDataFronAssetFolder("solution_23.txt");
	}
	else if(positonJoke.equalsIgnoreCase("23")){
		fullGolpoDetails=getDataFronAssetFolder("solution_24.txt");
	}
	else if(positonJoke.equalsIgnoreCase("24")){
		fullGolpoDetails=getDataFronAssetFolder("solution_25.txt");
	}
	else if(positonJoke.equalsIgnoreCase("25")){
		fullGolpoDetails=getDataFronAssetFolder("solution_26.txt");
	}
	else if(positonJoke.equalsIgnoreCase("26")){
		fullGolpoDetails=getDataFronAssetFolder("solution_27.txt");
	}
	else if(positonJoke.equalsIgnoreCase("27")){
		fullGolpoDetails=getDataFronAssetFolder("solution_28.txt");
	}
	else if(positonJoke.equalsIgnoreCase("28")){
		fullGolpoDetails=getDataFronAssetFolder("solution_29.txt");
	}
	else if(positonJoke.equalsIgnoreCase("29")){
		fullGolpoDetails=getDataFronAssetFolder("solution_30.txt");
	}
	else if(positonJoke.equalsIgnoreCase("30")){
		fullGolpoDetails=getDataFronAssetFolder("solution_31.txt");
	}
	else if(positonJoke.equalsIgnoreCase("31")){
		fullGolpoDetails=getDataFronAssetFolder("solution_32.txt");
	}
	else if(positonJoke.equalsIgnoreCase("32")){
		fullGolpoDetails=getDataFronAssetFolder("solution_33.txt");
	}
	else if(positonJoke.equalsIgnoreCase("33")){
		fullGolpoDetails=getDataFronAssetFolder("solution_34.txt");
	}
	else if(positonJoke.equalsIgnoreCase("34")){
		fullGolpoDetails=getDataFronAssetFolder("solution_35.txt");
	}
	else if(positonJoke.equalsIgnoreCase("35")){
		fullGolpoDetails=getDataFronAssetFolder("solution_36.txt");
	}
	else if(positonJoke.equalsIgnoreCase("36")){
		fullGolpoDetails=getDataFronAssetFolder("solution_37.txt");
	}
	else if(positonJoke.equalsIgnoreCase("37")){
		fullGolpoDetails=getDataFronAssetFolder("solution_38.txt");
	}
	else if(positonJoke.equalsIgnoreCase("38")){
		fullGolpoDetails=getDataFronAssetFolder("solution_39.txt");
	}
	else if(positonJoke.equalsIgnoreCase("39")){
		fullGolpoDetails=getDataFronAssetFolder("solution_40.txt");
	}
	else if(positonJoke.equalsIgnoreCase("40")){
		fullGolpoDetails=getDataFronAssetFolder("solution_41.txt");
	}
	else if(positonJoke.equalsIgnoreCase("41")){
		fullGolpoDetails=getDataFronAssetFolder("solution_42.txt");
	}
	else if(positonJoke.equalsIgnoreCase("42")){
		fullGolpoDetails=getDataFronAssetFolder("solution_43.txt");
	}
	else if(positonJoke.equalsIgnoreCase("43")){
		fullGolpoDetails=getDataFronAssetFolder("solution_44.txt");
	}
	else if(positonJoke.equalsIgnoreCase("44")){
		fullGolpoDetails=getDataFronAssetFolder("solution_45.txt");
	}
	else if(positonJoke.equalsIgnoreCase("45")){
		fullGolpoDetails=getDataFronAssetFolder("solution_46.txt");
	}
	else if(positonJoke.equalsIgnoreCase("46")){
		fullGolpoDetails=getDataFronAssetFolder("solution_47.txt");
	}
	else if(positonJoke.equalsIgnoreCase("47")){
		fullGolpoDetails=getDataFronAssetFolder("solution_48.txt");
	}
	else if(positonJoke.equalsIgnoreCase("48")){
		fullGolpoDetails=getDataFronAssetFolder("solution_49.txt");
	}
	else if(positonJoke.equalsIgnoreCase("49")){
		fullGolpoDetails=getDataFronAssetFolder("solution_50.txt");
	}
	else if(positonJoke.equalsIgnoreCase("50")){
		fullGolpoDetails=getDataFronAssetFolder("solution_51.txt");
	}
	else if(positonJoke.equalsIgnoreCase("51")){
		fullGolpoDetails=getDataFronAssetFolder("solution_52.txt");
	}
	else if(positonJoke.equalsIgnoreCase("52")){
		fullGolpoDetails=getDataFronAssetFolder("solution_53.txt");
	}
	else if(positonJoke.equalsIgnoreCase("53")){
		fullGolpoDetails=getDataFronAssetFolder("solution_54.txt");
	}
	else if(positonJoke.equalsIgnoreCase("54")){
		fullGolpoDetails=getDataFronAssetFolder("solution_55.txt");
	}
	else if(positonJoke.equalsIgnoreCase("55")){
		fullGolpoDetails=getDataFronAssetFolder("solution_56.txt");
	}
	else if(positonJoke.equalsIgnoreCase("56")){
		fullGolpoDetails=getDataFronAssetFolder("solution_57.txt");
	}
	
	}
	/**
	 * Reads a named asset into one String. It is used here for the selected solution file.
	 */
	public String getDataFronAssetFolder(String file_Name){

	    String fileValueText=null;
		try {
	        InputStream is = getAssets().open(file_Name);
	        // The buffer is sized from available() and filled by one read() call, whose returned
	        // count is not checked.
	        int size = is.available();  // Read the entire asset into a local byte buffer.
	        byte[] buffer = new byte[size];
	        is.read(buffer);
	        is.close();
	        // Decodes the bytes with the platform default charset, so asset files must be stored
	        // in that encoding.
	        fileValueText = new String(buffer);// Convert the buffer into a string.
	       
	    } catch (IOException e) {
	        // A missing or unreadable asset becomes an unchecked exception that propagates out of
	        // onCreate.
	        throw new RuntimeException(e);
	    }

    return fileValueText;
    
		}
	/**
	 * Ends this screen, then shows the interstitial that was requested in onCreate.
	 */
	@Override
	public void onBackPressed() {
		finish();
		interstitial.show();
	}

	/**
	 * Creates and requests the interstitial once per onCreate. Its load callback only goes to
	 * displayInterstitial, and showing is left to onBackPressed.
	 */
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
	/**
	 * Queries the load state and does not use the result; the ad is shown only from onBackPressed.
	 */
	public void displayInterstitial() {
		interstitial.isLoaded();
	}
	/**
	 * Loads the banner in the layout's adView. The footer becomes visible only when a banner ad
	 * actually loads.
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
