package game.monopoly.gamefield;

/**
 * model for one field on monopoly game table
 */
public class Field {

    public int index;
    public String name;
    /**
     * owner id or -1 if none
     */
    public int owner = -1;
    /**
     * field type id
     */
    public int type = -1;
    /**
     * building level of the field, 0 - no houses
     */
    public int level = 0;
    public boolean isMonopoly = false;

    /**
     * Null until setPriceData is called, and every price getter reads it.
     */
    private FieldPrice priceData;

    public FieldPrice getPriceData() {
        return priceData;
    }

    public void setPriceData(FieldPrice priceData) {
        this.priceData = priceData;
    }

    public Field(String name, int index, int type) {
        this.type = type;
        this.index = index;
        this.name = name;
    }

    /**
     * Leaves type and owner at -1.
     */
    public Field(String name, int index) {
        this.index = index;
        this.name = name;
    }

    public Field(String name, int index, int type, int owner){
        this.type = type;
        this.index = index;
        this.owner = owner;
        this.name = name;
    }

    public int getHoldingPrice(){
        return priceData.holdingPrice;
    }

    public int getUpgradePrice(){
        return priceData.upgradePrice;
    }

    public int getBuyPrice(){
        return priceData.buyPrice;
    }

    /**
     * levelStandInPrices is indexed by level, so level must be within that list. With no houses
     * and a monopoly the base price doubles: 100 becomes 200.
     */
    public int getStayingPrice(){
        // staying with different levels
        int price = priceData.levelStandInPrices.get(level);
        // if no houses and have monopoly - double price
        if(level == 0 && isMonopoly){
            price *= 2;
        }

        return price;
    }

    @Override
    public String toString() {
        return "Field{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", owner=" + owner +
                ", type=" + type +
                '}';
    }
}
