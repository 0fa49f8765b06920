// Stand-in for Mobile Ads' RewardItem: the amount and type of an earned reward.
package z5;

public final class b_2 {
    private final int amount;
    private final String type;

    public b_2(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
