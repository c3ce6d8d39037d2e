/*
 * Shows stored wins as list rows, each pairing a name with the value at the same position in a
 * second list, plus a delete button. Pressing the button finds the WIN row by exact name, deletes
 * it and calls refresh on the hosting Start screen. list and list2 are read at the same position,
 * so list2 must be at least as long as list.
 */
package Manger;

import Helper.DbHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eldetro.ghosts.a2018truthordare.R;
import com.eldetro.ghosts.a2018truthordare.Start;

import java.util.ArrayList;

public class CustomScore extends BaseAdapter implements ListAdapter
{

    private ArrayList<String> list = new ArrayList<String>();
    private ArrayList<String> list2 = new ArrayList<String>();
    private Context context;
    DbHelper dh;
    int id =-1;

    Start st;

    public CustomScore(ArrayList<String> list,ArrayList<String> list2, Context context) {
        this.list = list;
        this.list2 = list2;
        this.context = context;

        // The context must be a Start; the cast throws otherwise.
        st= (Start) context;

    }

    @Override
    public int getCount()
    {
        // The row count follows list only.
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View view1 = view;
        if (view1 == null)
        {
            LayoutInflater i = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = i.inflate(R.layout.deletebutton, null);
        }

        TextView textview = view1.findViewById(R.id.list_item_string);
        // Six tab characters separate the name from the second value.
        textview.setText(list.get(position)+"\t\t\t\t\t\t"+list2.get(position));

        // rebind on every call so a recycled row deletes its current item
        Button listBtn = view1.findViewById(R.id.delete_btn);
        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                DeleteWin(list.get(position));

            }
        });

        return view1;

    }

    /**
     * GetWin returns rows by descending f_id, so if several wins share the name, the last match is
     * kept, and the one with the lowest f_id among them is deleted. refresh runs only when WIN had
     * rows.
     */
    private void DeleteWin(String t)
    {
        dh = new DbHelper(context);
        if(dh.WinCheck())
        {
            for(WinHelper w : dh.GetWin())
            {
                if(w.getWin().equals(t))
                {
                    id = w.getWin_id();
                }

            }

            dh.DeleteWin(id);
            st.refresh();

        }
        dh.close();


    }
}
