/*
 * Table event reporting the points and number of cards in a pile just cleared.
 */
package melsatix;

public class TableCleanedEvent extends TableEvent{
	
	/**
	 * Captured before the pile is emptied.
	 */
	private int pointsOnTable;
	private int numCardsOnTable;
	
	public TableCleanedEvent(int pointsOnTable, int numCardsOnTable){
		this.pointsOnTable = pointsOnTable;
		this.numCardsOnTable = numCardsOnTable;
	}
	
	public int getPointsOnTable(){
		return this.pointsOnTable;
	}
	
	public int getNumCardsOnTable(){
		return this.numCardsOnTable;
	}

}
