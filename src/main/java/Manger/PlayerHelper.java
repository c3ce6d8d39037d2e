/*
 * Holds one PLAYER row, its id and name; add_player stores only the name, and GetPlayer sets both.
 */
package Manger;

public class PlayerHelper
{

    private int Player_id;
    private String Player_name;

    public int getPlayer_id() {
        return Player_id;
    }

    public void setPlayer_id(int player_id) {
        Player_id = player_id;
    }

    public String getPlayer_name() {
        return Player_name;
    }

    public void setPlayer_name(String player_name)
    {
        Player_name = player_name;
    }
}
