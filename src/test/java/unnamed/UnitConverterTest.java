package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConverterTest {

    @Test
    public void convertsBetweenMetricAndImperial() {
        assertEquals(154.3f, UnitConverter.roundWeight(UnitConverter.kgToLb(70f)), 0.001f);
        assertEquals(70f, UnitConverter.lbToKg(UnitConverter.kgToLb(70f)), 0.001f);
        assertEquals(66.93f, UnitConverter.cmToInch(170f), 0.01f);
        assertEquals(170f, UnitConverter.inchToCm(UnitConverter.cmToInch(170f)), 0.001f);
        assertEquals(3.107f, UnitConverter.kmToMiles(5f), 0.001f);
        assertEquals(1609.344f, 1000f * UnitConverter.milesToKm(1f), 0.01f);
    }

    @Test
    public void roundsWeightToOneDecimal() {
        assertEquals(70.1f, UnitConverter.roundWeight(70.06f), 0.0001f);
        assertEquals(70.0f, UnitConverter.roundWeight(70.04f), 0.0001f);
    }
}
