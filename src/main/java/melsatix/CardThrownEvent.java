/*
 * Table event carrying the single card just placed on the table.
 */
package melsatix;

public class CardThrownEvent extends TableEvent {
	
	private Card thrown;
	
	public CardThrownEvent(Card thrown){
		this.thrown = thrown;		
	}
	
	public Card getThrown(){
		return this.thrown;
	}

}
