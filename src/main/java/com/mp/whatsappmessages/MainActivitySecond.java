/*
 * Shows the messages of one category, chosen by the "cat_id" and "cat_title" extras, and loads
 * them from a local database in pages of ten as the list scrolls. categorylist is the shared
 * state: the adapter draws from it, and the gesture handlers index into it by list position. A
 * single tap opens WebPage with the whole list and the tapped position, a double tap copies the
 * message, and a long press shares it. The database must be copied from assets and opened before
 * the first page is loaded.
 */
package com.mp.whatsappmessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivitySecond extends Activity{

	SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
	ListView listview;
	TextView txttitlemainsecond;
	Spinner spinmessagelang;
	TitleTextAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so items appended here appear after
	 * notifyDataSetChanged, and row positions match indexes in this list.
	 */
	ArrayList<String> categorylist = new ArrayList<String>();
	Integer global_pos;
	/**
	 * Paging state: start is the offset for the next query and grows by limit after each load, and
	 * load_more turns false after a short page so that scrolling stops querying.
	 */
	Boolean load_more = true;
	int start = 0;
	int limit = 10;
	String cat_title;
	int cat_id;
	private InterstitialAd mInterstitialAd;
	RelativeLayout lineartutmain;
	
	private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main_second);

		listview = (ListView) findViewById(R.id.listviewsecond);
		spinmessagelang = (Spinner) findViewById(R.id.spinmessagelang);
		txttitlemainsecond = (TextView) findViewById(R.id.txttitlemainsecond);

		spinmessagelang.setAdapter(new ArrayAdapter<String>(this,
				R.layout.my_spinner_textview1, getResources()
						.getStringArray(R.array.spicategory)));

		// SRC_ATOP tints the spinner's background drawable with the text colour while keeping its
		// shape.
		spinmessagelang
				.getBackground()
				.setColorFilter(
						getResources().getColor(R.color.textblack),
						PorterDuff.Mode.SRC_ATOP);
		
		lineartutmain = (RelativeLayout) findViewById(R.id.lineartutmain);
		Utility.layoutchange(MainActivitySecond.this, lineartutmain);
		        
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
        // Every touch on the list is routed through the gesture detector, so taps, double taps and
        // long presses are recognised on the whole list rather than per row.
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };

		// The copy must come before openDataBase, and both must come before the first Loaddata
		// call below. A failed copy is only logged, and opening still goes ahead.
		dbHelper = new SqlLiteDbHelper(MainActivitySecond.this);
		try {
			dbHelper.CopyDataBaseFromAsset();
		} catch (IOException e) {
			e.printStackTrace();
		}
		dbHelper.openDataBase();

		Intent intent = getIntent();
		// Falls back to category 1 when the extra is missing. A missing title leaves the layout's
		// default text in place.
		cat_id = intent.getIntExtra("cat_id", 1);
		cat_title = intent.getStringExtra("cat_title");
		if (cat_title != null) {
			txttitlemainsecond.setText(cat_title);
		}

		adapter = new TitleTextAdapter(MainActivitySecond.this, categorylist);
		// Fills the first page before the adapter is attached, so the list shows rows as soon as
		// it is laid out.
		Loaddata(start, 0);

		listview.setAdapter(adapter);
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				// onScroll fires often, including during layout, so each call can fetch a further
				// page until a short page clears load_more.
				if (load_more) {
					Loaddata(start,
							(spinmessagelang.getSelectedItemPosition()));
				}
			}
		});

		spinmessagelang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Position 0 of the spinner never triggers a load; any other position appends the
				// next page.
				if (position != 0) {
					Loaddata(start, position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                getString(R.string.test_device_id)).build();
		mAdView.loadAd(adRequest);
		listview.setOnTouchListener(gestureListener);
        
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	

	// Appends the next page of messages for the current category
	public void Loaddata(int start1, int pos) {
		// Example with limit 10: the first call passes start 0 and start becomes 10. If 7 rows
		// come back, 7 < 10 and load_more becomes false.
		ArrayList<String> cat = dbHelper.GetMessageLIMIT(cat_id + "", start1,
				limit);
		
		categorylist.addAll(cat);
		start += limit;
		// The adapter wraps categorylist itself, so notifying is enough to show the appended rows
		// without rebuilding the adapter.
		adapter.notifyDataSetChanged();
		if (cat.size() < limit)
			load_more = false;
	}

	public class TitleTextAdapter extends BaseAdapter {
		private Activity activity;
		ArrayList<String> namearray = new ArrayList<String>();
		private LayoutInflater inflater = null;

		public TitleTextAdapter(Activity context,
				ArrayList<String> _namearray) {
			this.activity = context;
			namearray = _namearray;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {
			return namearray.size();
		}

		/**
		 * Returns the position, not the message text. Callers must read categorylist to get the
		 * text.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			ViewHolder holder;
			// Rows are inflated only when no recycled view is given. The ViewHolder stored in the
			// tag avoids repeated findViewById calls on reused rows.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.listmainitemmessage, parent,
						false);

				holder = new ViewHolder();
				holder.txttitlemain = (TextView) vi
						.findViewById(R.id.txttitlemessage);
				holder.linearmainsecondlayout = (LinearLayout) vi.findViewById(R.id.linearmainsecondlayout);
									
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();

			}
			holder.txttitlemain.setEllipsize(TextUtils.TruncateAt.END);
			holder.txttitlemain.setText(namearray.get(position));
			return vi;
		}

		public class ViewHolder {
			TextView txttitlemain;
			LinearLayout linearmainsecondlayout;
			
		}
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
      
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The event coordinates are relative to the list, because the touch listener is
            // attached to the list, so pointToPosition maps them straight to a row index.
            int pos = listview.pointToPosition((int)e.getX(), (int)e.getY());
            // A tap outside any row has no message to show
            if (pos == ListView.INVALID_POSITION) {
                return super.onSingleTapConfirmed(e);
            }
            Intent intent = new Intent(MainActivitySecond.this,
            		WebPage.class);
            // Sends the whole loaded list plus the index, so the next screen can show the tapped
            // message and the ones loaded around it.
            intent.putExtra("finalstatues", categorylist);
            intent.putExtra("position", pos);
            intent.putExtra("cat_title", cat_title);
            startActivity(intent);
            return super.onSingleTapConfirmed(e);
        }
        
        @Override
        @SuppressLint("NewApi")
        public boolean onDoubleTap(MotionEvent e) {
            int pos = listview.pointToPosition((int)e.getX(), (int)e.getY());
            // A double tap outside any row has nothing to copy
            if (pos == ListView.INVALID_POSITION) {
                return super.onDoubleTap(e);
            }
            // Before API 11 only the text-only android.text.ClipboardManager exists. Later
            // versions use ClipData, labelled "Copied Text".
            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(categorylist.get(pos));
            } else { 
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", categorylist.get(pos));
                clipboard.setPrimaryClip(clip);
            }
                 
            Toast.makeText(MainActivitySecond.this, "Message copied", Toast.LENGTH_SHORT).show();
            return super.onDoubleTap(e);
        }
        
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep receiving the rest of the gesture.
            // Without it, taps, double taps and long presses would not be reported.
            return true;
        }
        
        @Override
        public void onLongPress(MotionEvent e) {
        	try {
        		// The position is not checked here. An exception while building the share intent
        		// or starting the chooser is caught, and the gesture then ends without a chooser.
        		int pos = listview.pointToPosition((int)e.getX(), (int)e.getY());
        		
        		Intent share = new Intent(Intent.ACTION_SEND);
        		share.setType("text/plain");
        		share.putExtra(Intent.EXTRA_TEXT, "\n" +categorylist.get(pos)+"\n");
        		startActivity(Intent.createChooser(share, "Choose One"));
			} catch (Exception e2) {
			}
            super.onLongPress(e);
        }
    }

	

}
