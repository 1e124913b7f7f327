package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.HomeLatestRemedies;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.List;

/**
 * Adapter that groups rows under a letter header, the uppercased first character of each ITEM
 * name. Each row is compared only with the row before it, so the list must be sorted by first
 * letter for each letter to get a single header.
 */
public class AlphabetListAdapter extends BaseAdapter implements
        SectionIndexer
{
    private List<ITEM> stringArray;
    private Context context;
    HomeLatestRemedies rem;

    public AlphabetListAdapter(Context _context, List<ITEM> arr)
    {

        this.stringArray = arr;
        context = _context;
    }
    /**
     * getView reads the zoom type from rem, so rows can only be built when this constructor was
     * used; the list-only constructor leaves rem null.
     */
    public AlphabetListAdapter(Context _context, HomeLatestRemedies rem) {
        this.rem = rem;
        this.stringArray = rem.getITEM() ;
        context = _context;
    }
    public int getCount()
    {
        return stringArray.size();
    }

    public Object getItem(int position)
    {
        return stringArray.get(position);

    }

    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(int position, View v, ViewGroup parent)
    {


        View row = null;
        // context must be an Activity, or this cast throws. convertView is not reused, so every
        // call inflates a fresh row with an empty section layout.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        row = inflater.inflate(R.layout.categorylisting_row_item, null);

        LinearLayout sectionLayout = (LinearLayout) row.findViewById(R.id.section);

        // get the string and first letter of the string
        final String label = stringArray.get(position).getName();
        // Names must be non-empty, because charAt(0) throws on an empty string.
        char firstChar = label.toUpperCase().charAt(0);

        // place the first string in the list and place the first letter of first string in a box
        // get the first letter of previous string in the list and compare with the first letter of current string
        // they are same then hide the box
        // else display the first letter in the box as section Header
        if (position == 0)
        {
            setSection(sectionLayout, label);
        }
        else
        {
            String preLabel = stringArray.get(position - 1).getName();
            char preFirstChar = preLabel.toUpperCase().charAt(0);
            if (firstChar != preFirstChar)
            {
                setSection(sectionLayout, label);
            }
            else
            {
                sectionLayout.setVisibility(View.GONE);
            }
        }





//-----------------------For Zoom--------------------------------------------
        textView = (TextView) row.findViewById(R.id.tv_catlisting);
        // After a zoom tap every row is drawn at the shared level: 3 px for each 0.01 step of
        // Utility.count above 0.01. Any zoom type other than "zoomin" or "zoomout" leaves the size
        // as inflated.
        strZoomControl =  rem.getZoomType();
        if (strZoomControl.equalsIgnoreCase("zoomin") || strZoomControl.equalsIgnoreCase("zoomout")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + Math.round((Utility.count - 0.01f) * 100) * 3);
        }

        textView.setText(label);
        return row;
    }

    /**
     * Adds one header row holding the uppercased first character. This is safe to call once per
     * getView because the section layout belongs to a freshly inflated row.
     */
    private void setSection(LinearLayout sectionLayout, String label)
    {
        View row = null;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        row = inflater.inflate(R.layout.categorylisting_row_section, null);

        TextView sectionView = (TextView) row.findViewById(R.id.tv_section);
        sectionView.setText(label.substring(0, 1).toUpperCase());


        sectionLayout.addView(row);
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Section 100 maps to the top of the list. Any other section is compared as a char code,
        // so 65 matches the first name starting with 'A'. It returns -1 when no name starts with
        // that letter.
        if (section == 100)
        {
            return 0;
        }
        else
        {
            for (int i = 0; i < stringArray.size(); i++)
            {
                String l = stringArray.get(i).getName();
                char firstChar = l.toUpperCase().charAt(0);
                if (firstChar == section)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position)
    {

        return 0;
    }

    @Override
    public Object[] getSections()
    {
        return null;
    }
    //---------------------------------For Zooming------------------------------------------
    static TextView textView;
static     String strZoomControl;
    /**
     * This field is only logged by zoomOut. Both zoom steps are bounded by the shared
     * Utility.count instead.
     */
    static float count = 0.01f;
    /**
     * Each step grows the text by 3 px, since the unit is pixels, and adds 0.01 to Utility.count.
     * Growth stops once the count reaches 0.05, and the count is then pinned at 0.05.
     */
    public static void zoomIn(){

        if (Utility.count<0.05) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 3);
            Utility.count = (float) (Utility.count + 0.01);
        }else
            Utility.count=0.05f;
        textView.invalidate();

    }
    /**
     * Mirror of zoomIn: each step shrinks the text by 3 px while Utility.count is above 0.01, and
     * the count is held at 0.01 at the floor.
     */
    public static void zoomOut(){

        Log.e("zoomOut", " ooooo" + count);
         if (Utility.count>0.01) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 3);
           Utility.count = Utility.count - 0.01f;
        }else {
            Utility.count = 0.01f;
         }

        textView.invalidate();
    }
}
