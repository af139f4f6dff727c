/*
 * Empty abstract serializable base; subclasses pass their own type as T, as Satellite does.
 */
package satellite.data;

import java.io.Serializable;

public abstract class SatelliteBase<T> implements Serializable{
    public SatelliteBase(){
    }
}
