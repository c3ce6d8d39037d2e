/*
 * Holds one TRUTH row, its id and text; add_truth stores only the text, and GetTruth sets both.
 */
package Manger;

public class TruthHelper
{

    private int truth_id;
    private String truth;

    public int getTruth_id() {
        return truth_id;
    }

    public void setTruth_id(int truth_id) {
        this.truth_id = truth_id;
    }

    public String getTruth() {
        return truth;
    }

    public void setTruth(String truth) {
        this.truth = truth;
    }
}
