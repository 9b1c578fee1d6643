package melsatix;

import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class Table {
	
	private Vector observers;
	private Stack cards;
	
	public Table(){
		observers = new Vector();
		cards = new Stack();
		
	}
	
	public void addObserver(TableObserver to){
		observers.add(to);
	}
	
	public void removeObserver(TableObserver to){
		observers.removeElement(to);
	}
	
	/**
	 * Needs at least four elements. Only the fourth, left on top, is announced, and no clean is
	 * checked.
	 */
	public void putInitialFourCards(Vector v){
		cards.removeAllElements();
		cards.push(v.elementAt(0));
		cards.push(v.elementAt(1));
		cards.push(v.elementAt(2));
		cards.push(v.elementAt(3));
		// initinal the put cards on table
		CardThrownEvent cte = new CardThrownEvent((Card)v.elementAt(3));
		notifyObservers(cte);
		//warn obs
	}
	
	public void put(Card thrown){
		boolean cleanTable = false;
		if(!cards.isEmpty()){ //check if empty or not
			Card onTop = (Card)cards.peek(); // look what is on top of card
			// An empty table never clears. Otherwise a match with the top value, or a value 11,
			// clears it.
			if(onTop.getValue() == thrown.getValue() || thrown.getValue() == 11){ //for melsatix
				cleanTable = true;
			}
		}
		// Push and announce before cleaning, so observers see the throw, then the clean.
		cards.push(thrown);
		CardThrownEvent cte = new CardThrownEvent(thrown);
		notifyObservers(cte);
		if(cleanTable)
			cleanTable();
	}
	
	private void notifyObservers(TableEvent evt){
		// An observer that adds or removes observers during this loop makes the iterator fail.
		Iterator it = observers.iterator();
		while (it.hasNext()){
			TableObserver to = (TableObserver)it.next();
			to.notifyTableEvent(evt);
		}
	}
	
	public int calculatePointsOnTable(){

		int points = 0;
		// Bonus only for exactly two equal values. Two value-5 cards give 10, and two value-11
		// cards give 20+1+1=22.
		if (cards.size() ==2 && ((Card)cards.elementAt(0)).getValue() == ((Card)cards.elementAt(1)).getValue())
		{ // melsatix
			if (((Card)cards.peek()).getValue()==11) // throow a jack to end 
				points += 20; //melsatix 
			else
				points += 10; //other pises
		}
		
		//now count per element
		Iterator it = cards.iterator();
		while (it.hasNext()){
			Card c = (Card)it.next();
			if (c.getValue() ==1 || c.getValue() == 11 ) //every ace and jack +1
				points++;
			else if (c.getType() == 1 && c.getValue() == 2) //every 2pik+2
				points += 2;
			else if (c.getType() == 0 && c.getValue()== 10) //every 10sinek+3
				points += 3;
		}
		return points;
	}
	
	public void cleanTable(){
		// Points and count are read before the stack is emptied.
		TableCleanedEvent tce = new TableCleanedEvent(calculatePointsOnTable(), cards.size());
		notifyObservers(tce);
		cards.removeAllElements();
	}

}
