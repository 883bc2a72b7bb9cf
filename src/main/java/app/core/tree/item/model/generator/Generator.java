package app.core.tree.item.model.generator;

import app.core.tree.item.model.AbstractConverterElement;
import app.core.tree.item.model.LoginListenerElement;
import app.core.tree.item.model.StringDecryptorElement;

/** Makes the items of the item sorters. */
public class Generator {
    public AbstractConverterElement createAbstractConverterElement() {
        return new AbstractConverterElement();
    }

    public LoginListenerElement createLoginListenerElement() {
        return new LoginListenerElement();
    }

    public StringDecryptorElement createStringDecryptorElement() {
        return new StringDecryptorElement();
    }
}
