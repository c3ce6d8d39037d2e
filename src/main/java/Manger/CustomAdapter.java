/*
 * Fills a list with strings, each row showing its text and a delete button. Pressing the button
 * looks the text up by exact match in the dare table, then the truth table, then the player table.
 * It deletes the matching row from the first table that has one through DbHelper, and then asks
 * the hosting screen to reload. The constructor's code chooses the host: 1 means the context is an
 * AddTD, any other value means an AddPlayer, and only that one reference is set.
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

import com.eldetro.ghosts.a2018truthordare.AddPlayer;
import com.eldetro.ghosts.a2018truthordare.AddTD;
import com.eldetro.ghosts.a2018truthordare.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter implements ListAdapter
{

    /**
     * Strings shown one per row; a row's text is also the key used to find its database row.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private Context context;
    DbHelper dh;
    /**
     * id holds the matched row id, or -1 when none is found. flag records where a deletion
     * happened: 0 none, 1 dare, 2 truth, 3 player.
     */
    int id =-1,flag = 0;
    AddTD addTD;
    AddPlayer addPlayer;

    protected List<DareHelper> list2;

    /**
     * The cast throws ClassCastException if the context is not the activity type that code
     * selects.
     */
    public CustomAdapter(ArrayList<String> list, Context context, int code) {
        this.list = list;
        this.context = context;
        if(code ==1)
        {
            addTD = (AddTD) context;
        }
        else
        {
            addPlayer= (AddPlayer) context;
        }

    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Row ids are just positions, because the strings carry no ids of their own.
        return pos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View view1 = view;
        if (view1 == null)
        {
            // A recycled view already has the layout, so inflation happens only when no view is
            // passed in.
            LayoutInflater i = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = i.inflate(R.layout.deletebutton, null);
        }

        TextView textview = view1.findViewById(R.id.list_item_string);
        textview.setText(list.get(position));

        // rebind on every call so a recycled row deletes its current item
        Button listBtn = view1.findViewById(R.id.delete_btn);
        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                DeleteItem(list.get(position));

            }
        });

        return view1;

    }

    /**
     * The match uses equals, so it is exact and case-sensitive. If several rows share the text,
     * the loop keeps the last id, so only that row is deleted. Example: text equal to a dare with
     * dare_id 4 gives DeleteDare(4), then flag 1, then addTD.reload(1).
     */
    private void DeleteItem(String t)
    {
        dh = new DbHelper(context);
        if(dh.DareCheck())
        {
            List<DareHelper> dareHelperList =dh.GetDare();
            for(DareHelper d : dareHelperList)
            {
                if(d.getDare().equals(t))
                {
                    id = d.getDare_id();
                }

            }
            if(id>-1)
            {
                dh.DeleteDare(id);
                flag=1;
            }
        }

        // The truth table is searched only when no dare was deleted, so text present in both
        // tables removes only the dare.
        if(flag==0)
        {
            if(dh.TruthCheck())
            {
                List<TruthHelper> truthHelperList =dh.GetTruth();
                for(TruthHelper d : truthHelperList)
                {
                    if(d.getTruth().equals(t))
                    {
                        id = d.getTruth_id();
                    }

                }
                if(id>-1)
                {
                    dh.DeleteTruth(id);
                    flag=2;
                }

            }
        }
        if(flag==0)
        {
            if(dh.PlayerCheck())
            {
                List<PlayerHelper> playerHelperList =dh.GetPlayer();
                for(PlayerHelper d : playerHelperList)
                {
                    if(d.getPlayer_name().equals(t))
                    {
                        id = d.getPlayer_id();
                    }

                }
                if(id>-1)
                {
                    dh.DeletePlayer(id);
                    flag=3;
                }

            }
        }
        // The helper is closed before the host is told to reload.
        dh.close();
        // reload receives flag as 1 or 2 on the AddTD host; a player deletion calls refresh on the
        // AddPlayer host instead.
        if(flag==1||flag==2)
        {
            addTD.reload(flag);

        }
        if(flag==3)
        {
            addPlayer.refresh();

        }
    }
}
