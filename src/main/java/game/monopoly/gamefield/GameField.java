package game.monopoly.gamefield;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * the game table: each field at its own index, and the groups of fields that make a monopoly
 */
public class GameField {

    private int size;
    private Field[] fields;
    private ArrayList<Integer[]> groups = new ArrayList<>();

    public void setSize(int size) {
        this.size = size;
    }

    public void initialize() {
        fields = new Field[size];
    }

    public Field setFieldData(Field field) {
        fields[field.index] = field;
        return field;
    }

    public Field getFieldData(int index) {
        return fields[index];
    }

    public void addGroup(Integer[] group, int value) {
        groups.add(group);
    }

    /**
     * Sets isMonopoly on every field of the group that holds the field at index: true when one
     * owner holds the whole group.
     */
    public void updateMonopoly(int index) {
        for (Integer[] group : groups) {
            if (Arrays.asList(group).contains(index)) {
                int owner = fields[group[0]].owner;
                boolean isMonopoly = owner != -1;
                for (int fieldIndex : group) {
                    isMonopoly &= fields[fieldIndex].owner == owner;
                }
                for (int fieldIndex : group) {
                    fields[fieldIndex].isMonopoly = isMonopoly;
                }
            }
        }
    }
}
