/*
 * Volley success callback that turns the JSON reply into category rows on RegularHome. When
 * "channelvideo" is a non-empty object, it hides the loading bar and appends a CategoryItem for
 * each entry of its "third_item" array. It then sets a new HomeCategoryAdapter over
 * home.categoryItems.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class HomeChannelResponseListener implements Response.Listener {
	 
	public final RegularHome home;
	public HomeChannelResponseListener(RegularHome home) {
		 
		this.home = home;
	}
	
	@Override
	public void onResponse(Object object ) {
		
		String result = (String)object;
		
		try {
			
			JSONObject response = new JSONObject(result);	        
			JSONObject channelVideo = response.optJSONObject("channelvideo");
			
			//HIDING THE PROGRESS BAR VIEW
			if(null != channelVideo){
				
				if(channelVideo.length() != 0){
						
					home.loadingBar.setVisibility(View.GONE); // Hiding the Progress Bar View
	        		JSONArray thirdItems = channelVideo.getJSONArray("third_item");
	        		
	        		for(int i = 0; i < thirdItems.length(); i++){
	        	        		
	        			JSONObject channelVids = thirdItems.getJSONObject(i);
	        			
	        			// These home fields are overwritten on each pass, so after the loop they
	        			// hold the last entry's values.
	        			home.workflowName = channelVids.getString("workflowname");
						// The value is not stored, but getString still throws if the key is
						// missing, so the loop only completes when every entry has channelid and
						// isactive.
						channelVids.getString("channelid");
	        	    	home.imageUrl = channelVids.getString("imageurl");
	        	        home.workflowMasterId = channelVids.getString("workflowmasterid");
						channelVids.getString("isactive");
	        			
	        	    	// Items are appended without clearing, so another response adds to those
	        	    	// already there; a JSONException partway through keeps the earlier items
	        	    	// but sets no adapter.
	        	    	home.categoryItems.add(new CategoryItem(home.workflowMasterId, home.workflowName));
	        		}
	        		
	        		HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(home.getApplicationContext(), home.categoryItems);
	        		home.categoryList.setAdapter(categoryAdapter);
				}
			}
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
}
