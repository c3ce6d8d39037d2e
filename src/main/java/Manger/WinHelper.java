/*
 * Holds one WIN row: its id, its name and f_id, the value GetWin sorts by, largest first;
 * update_WIN uses the id to find the row.
 */
package Manger;

public class WinHelper
{
    private int Win_id;
    private String win;

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    private int f_id;

    public int getWin_id() {
        return Win_id;
    }

    public void setWin_id(int win_id) {
        Win_id = win_id;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

}
