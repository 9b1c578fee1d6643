package melsatix;

import java.util.Iterator;

    public class ExamplePlayerImpl2 extends Player{
    Card lastThrown;

    public ExamplePlayerImpl2(int id,String name) {
        super(id,name);

    }

    /**
     * TableCleanedEvent is ignored, so lastThrown keeps the card from before a clean.
     */
    public void notifyTableEvent(TableEvent evt) {
        if (evt instanceof CardThrownEvent){
            lastThrown = ((CardThrownEvent) evt).getThrown();
        }
    }


    /**
     * Needs a non-empty hand. The last card matching lastThrown's value wins, otherwise the first
     * card.
     */
    protected Card selectCardToThrow() {
        //Basic player will select the card that has the same value as the last thrown card. If not any, he will select the
        //first card in his hand.
        Card cardToThrow = (Card) hand.elementAt(0); //current
        Iterator it = hand.iterator();
        while (it.hasNext()){
            Card c = (Card)it.next();
            if (lastThrown != null && lastThrown.getValue() == c.getValue())
                cardToThrow = c;
        }
        return cardToThrow;
    }

    

}
