/*
 * Fetches a home-page JSON feed in the background and turns it into ailment and herb groups of
 * content items. Constructing the class starts an Ailments_Herbs task at once; its worker thread
 * downloads the feed through MyCustomConnection and passes the text to home_A_Z, whose result the
 * task does not keep. home_A_Z builds a HomeAtoZResponce whose ROOT holds an AILMENTS and a HERBS
 * object, and also stores those two objects in this instance's fields, so each parse replaces
 * them.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.os.AsyncTask;
import android.util.Log;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.AILMENT;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.AILMENTS;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HERB;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HERBS;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeAtoZResponce;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ROOT;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.MyCustomConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCustomJson_Call {

    /**
     * Set by home_A_Z on the worker thread; stay null until a parse reaches that point.
     */
    AILMENTS ailments;
    HERBS herbs;
    List<AILMENT> ailmentList;
    List<HERB> herbsList;

    public MyCustomJson_Call() {
        // AsynchMethod
        Ailments_Herbs task = new Ailments_Herbs();
        // The feed address is fixed, so every instance fetches the same English home page.
        task.execute("http://feeds.healthapp.example/appsFeed/Resources/health/json/hrapp/homepage-en_US.json");
    }

    class Ailments_Herbs extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... url) {
            MyCustomConnection ServerConnection = new MyCustomConnection();
            // Runs off the main thread; whatever string the connection returns, including null,
            // goes straight to home_A_Z, which absorbs parse failures.
            String jsonStr = ServerConnection.makeServiceCall(url[0], MyCustomConnection.GET);
            home_A_Z(jsonStr);
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Expects ROOT.AILMENTS.AILMENT and ROOT.HERBS.HERB as arrays of groups, each with a NAME
     * string and an ITEM array. Null or malformed input, or any missing one of these keys, throws
     * inside the try; the stack trace is printed and the response is returned without a ROOT,
     * because setROOT is only reached after both arrays are parsed.
     */
    public HomeAtoZResponce home_A_Z(String serverdata) {
        HomeAtoZResponce homeAtoZResponce = new HomeAtoZResponce();
        try {
            JSONObject response = new JSONObject(serverdata);
            JSONObject feedList = response.getJSONObject("ROOT");

           /* ==============Start For Ailment Section============*/
            JSONObject ail = feedList.getJSONObject("AILMENTS");
            JSONArray ailmentArray = ail.getJSONArray("AILMENT");
            /* ==============End For Ailment Section============*/

            /* ==============Start For Herbs Section============*/
            JSONObject herbsfeed = feedList.getJSONObject("HERBS");
            JSONArray hearbArray = herbsfeed.getJSONArray("HERB");

            // Fresh lists and holder objects on each call; a group array that is empty leaves its
            // holder without a list set.
            List<AILMENT> ailmentList = new ArrayList<>();
            List<HERB> herbList = new ArrayList<>();
            ailments = new AILMENTS();
            herbs = new HERBS();
            ROOT root = new ROOT();


            if (ailmentArray.length() > 0) {

                for (int i = 0; i < ailmentArray.length(); i++) {

                    JSONObject nameJson = ailmentArray.getJSONObject(i);
                    AILMENT ailment = new AILMENT();
                    List<ITEM> itemListAil = new ArrayList<>();
                    ailment.setNAME(nameJson.getString("NAME"));
                    JSONArray itemarray = nameJson.getJSONArray("ITEM");
                    for (int j = 0; j < itemarray.length(); j++) {
                        ITEM item = new ITEM();
                        JSONObject itemJson = itemarray.getJSONObject(j);
                        // Item fields use optString, so a missing key gives an empty string rather
                        // than an exception; only NAME and ITEM are required.
                        item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        // Spaces in image paths are percent-encoded, e.g. "herb leaf.jpg" becomes
                        // "herb%20leaf.jpg"; no other character is changed.
                        imagePath= imagePath.replace(" ","%20");
                        item.setImage(imagePath);
                        item.setShortDesc(itemJson.optString("short_desc"));
                        item.setType(itemJson.optString("type"));
                        item.setTitle(itemJson.optString("title"));
                        item.setUrl(itemJson.optString("url"));
                        item.setViewCount(itemJson.optString("view_count"));
                        item.setVoteCount(itemJson.optString("vote_count"));
                        item.setQuickBite(itemJson.optString("quick_bite"));
                        item.setWebUrl(itemJson.optString("web_url"));
                        // The id is trimmed, so " 42 " is stored as "42".
                        item.setId(itemJson.optString("id").trim());
                        itemListAil.add(item);
                    }
                    ailment.setITEM(itemListAil);
                    ailmentList.add(ailment);
                    // The same list object is set on every pass, so after the loop ailments holds
                    // all groups in feed order.
                    ailments.setAILMENT(ailmentList);

                    Log.e(" CUSTOM ", " AIL 2--" + ailment.getNAME() + " " + ailment.getITEM().size());
                }
                for (int d = 0; d < ailmentList.size(); d++) {
                    Log.e(" CUSTOM ", " AIL 3--" + ailments.getAILMENT().get(d).getNAME() + " " + ailments.getAILMENT().get(d).getITEM().size());
                }


            }

            if (hearbArray.length() > 0) {
                for (int i = 0; i < hearbArray.length(); i++) {
                    JSONObject nameJson = hearbArray.getJSONObject(i);
                    HERB herb = new HERB();
                    List<ITEM> itemListHerb = new ArrayList<>();
                    // Herb groups are parsed with the same rules as ailment groups above.
                    herb.setNAME(nameJson.getString("NAME"));
                    JSONArray itemarray = nameJson.getJSONArray("ITEM");
                    for (int j = 0; j < itemarray.length(); j++) {
                        ITEM item = new ITEM();
                        JSONObject itemJson = itemarray.getJSONObject(j);
                        item.setCommentCount(itemJson.optString("comment_count"));
                        String imagePath = itemJson.optString("image");
                        imagePath= imagePath.replace(" ","%20");
                        item.setImage(imagePath);
                        item.setShortDesc(itemJson.optString("short_desc"));
                        item.setType(itemJson.optString("type"));
                        item.setTitle(itemJson.optString("title"));
                        item.setUrl(itemJson.optString("url"));
                        item.setViewCount(itemJson.optString("view_count"));
                        item.setVoteCount(itemJson.optString("vote_count"));
                        item.setQuickBite(itemJson.optString("quick_bite"));
                        item.setWebUrl(itemJson.optString("web_url"));
                        item.setId(itemJson.optString("id").trim());
                        itemListHerb.add(item);
                    }
                    herb.setITEM(itemListHerb);
                    herbList.add(herb);
                    herbs.setHERB(herbList);

                }

            }
            root.setAILMENTS(ailments);
            root.setHERBS(herbs);
            homeAtoZResponce.setROOT(root);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return homeAtoZResponce;
    }

}
