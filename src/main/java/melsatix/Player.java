/*
 * Base for a card player: keeps its id, name, running points and current hand, and leaves the
 * choice of card to subclasses. throwCard asks selectCardToThrow for a card and then takes that
 * card out of the hand, so setHand must be called before any throw.
 */
package melsatix;

import java.util.Vector;

public abstract class Player implements TableObserver {
	
	private int id;
	private String name;
	private int points;
	protected Vector hand; // cards in hand
	
	public Player(int id, String name){
		this.id = id;
		this.name = name;
	}
	
	public void setHand(Vector hand){
		// Keeps the given Vector itself, so each throw also shrinks the caller's list.
		this.hand = hand;
	}
	
	public Card throwCard(){
		Card thrown = selectCardToThrow();
		// Card does not override equals, so this removes that exact object, not another card of
		// the same suit and rank.
		hand.remove(thrown);
		return thrown;
	}
	
	protected abstract Card selectCardToThrow();
	
	public int getId(){
		return this.id;
	}
	
	public String getName(){
		return this.name;
	}
	
	public void addPoints(int points){
		this.points += points;
	}
	
	public int getPoints(){
		return this.points;
	}

}
