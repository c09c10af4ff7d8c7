/*
 * Takes the message list, a start index and a title from the starting intent, then shows the
 * message at that index. Previous and next move the position field within the list's bounds, while
 * copy and share act on the message at position. Every click ends by writing the message at
 * position back into the view, so the text matches the index after any button.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Shows one message of the list MainActivitySecond hands on. Previous and next step through that
 * list and stop at its ends; copy and share act on the shown message.
 */
public class WebPage extends Activity implements View.OnClickListener {

	/**
	 * position indexes finalstatues and stays between 0 and size minus 1, as long as the intent
	 * gave a valid start.
	 */
	ArrayList<String> finalstatues;
	int position;
	TextView txttitlewebpage, txtmessagewebpage;
	ImageButton btnprevious, btnnext, btncopy, btnshare;
	RelativeLayout lineartutmain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_page);

		lineartutmain = (RelativeLayout) findViewById(R.id.lineartutmain);
		txttitlewebpage = (TextView) findViewById(R.id.txttitlewebpage);
		txtmessagewebpage = (TextView) findViewById(R.id.txtmessagewebpage);
		btnprevious = (ImageButton) findViewById(R.id.btnprevious);
		btnnext = (ImageButton) findViewById(R.id.btnnext);
		btncopy = (ImageButton) findViewById(R.id.btncopy);
		btnshare = (ImageButton) findViewById(R.id.btnshare);

		// Called only here, with no onResume counterpart, so the styling is set once each time the
		// screen opens.
		Utility.layoutchange(WebPage.this, lineartutmain);
		Utility.buttonChange(WebPage.this, btnprevious, btnnext, btncopy,
				btnshare);

		Intent intent = getIntent();
		// getStringArrayListExtra gives null when the extra is absent, and get on the next line
		// needs the list.
		finalstatues = intent.getStringArrayListExtra("finalstatues");
		// Defaults to 0, the first message, when no position extra is sent.
		position = intent.getIntExtra("position", 0);
		txttitlewebpage.setText(intent.getStringExtra("cat_title"));
		txtmessagewebpage.setText(finalstatues.get(position));

		btnprevious.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btncopy.setOnClickListener(this);
		btnshare.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btnprevious:
			// Clamped at both ends: starting at index 1 of 3, two nexts stop at 2 and three
			// previous stop at 0.
			if (position > 0) {
				position--;
			}
			break;
		case R.id.btnnext:
			if (position < finalstatues.size() - 1) {
				position++;
			}
			break;
		case R.id.btncopy:
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text",
					finalstatues.get(position)));
			Toast.makeText(WebPage.this, "Message copied", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btnshare:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			// The message goes out wrapped in one newline before and one after.
			share.putExtra(Intent.EXTRA_TEXT, "\n" + finalstatues.get(position) + "\n");
			startActivity(Intent.createChooser(share, "Choose One"));
			break;
		}
		// Runs after copy and share too, where position has not moved, so in those cases it only
		// rewrites the same text.
		txtmessagewebpage.setText(finalstatues.get(position));
	}

}
