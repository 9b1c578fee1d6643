/*
 * Holds one playing card as a suit index 0 to 3 and a rank 1 to 13, and turns each into its short
 * name by looking it up in the two name tables.
 */
package melsatix;

public class Card {
	
	private static final String[] TYPES = {"clubs", "spades", "hearts", "diamonds"}; // 0 sinek, 1 pik, 2 kupa, 3 karo
	private static final String[] VALUES = {"a", "2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k"};
	
	private int type;
	private int value; // 1 ace ... 11 jack, 12 queen, 13 king
	
	public Card(int type, int value){
		this.type = type;
		this.value = value;
	}
	
	public int getType(){
		return this.type;
	}
	
	public int getValue(){
		return this.value;
	}
	
	public String getTypeStr(){
		return TYPES[type];
	}
	
	public String getValueStr(){
		// Ranks start at 1, so rank 1 maps to index 0 ("a") and 13 to index 12 ("k"); a rank of 0
		// or above 13 throws an index exception.
		return VALUES[value - 1];
	}

}
