/*
 * Interface that joins AppContext and AbstractConverter into the single contract PasteManager
 * delegates to.
 */
package com.weldeza.bridge.paster.itf;

import androidx.annotation.Keep;

import app.core.config.api.config.AbstractConverter;
import app.core.config.api.config.AppContext;

@Keep
public interface IPaste extends AppContext, AbstractConverter {


}
