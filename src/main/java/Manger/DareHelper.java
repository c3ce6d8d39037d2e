/*
 * Holds one DARE row, its id and text, as GetDare builds it; toString returns the text, so a view
 * that calls toString shows the dare.
 */
package Manger;

public class DareHelper
{
    private int Dare_id;
    private String Dare;

    public int getDare_id() {
        return Dare_id;
    }

    public void setDare_id(int dare_id) {
        Dare_id = dare_id;
    }

    public String getDare() {
        return Dare;
    }

    public void setDare(String dare) {

        Dare = dare;
    }
    @Override
    public String toString() {
        return Dare;
    }
}
