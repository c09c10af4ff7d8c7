/*
 * Fills a list from the categories string array and, on a tap, starts MainActivitySecond with the
 * row's cat_id and its title. The root layout is restyled through Utility on every resume.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * Lists the message categories. The names are in the order of their cat_id in the database, from
 * 1, so a row's position gives its number.
 */
public class MainActivity extends Activity {

	ListView listview;
	RelativeLayout lineartutmain;
	String[] categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		lineartutmain = (RelativeLayout) findViewById(R.id.lineartutmain);
		listview = (ListView) findViewById(R.id.listviewmain);
		categories = getResources().getStringArray(R.array.categories);
		listview.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, categories));

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(MainActivity.this,
						MainActivitySecond.class);
				// For example, the second row, at position 1, sends cat_id 2.
				intent.putExtra("cat_id", position + 1);
				intent.putExtra("cat_title", categories[position]);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Done on each resume, not once in onCreate, so the layout follows anything changed while
		// another screen was on top.
		Utility.layoutchange(MainActivity.this, lineartutmain);
	}

}
