package unnamed;

class SunTimes {
    private static SunTimes instance;

    static SunTimes getInstance() {
        if (instance == null){
            instance = new SunTimes();
        }
        return instance;
    }

    public long sunset;
    public long sunrise;
    // 0 while the sun is up, 1 otherwise
    public int state;

    public void calculateTimes(long time,double lat,double lon){

        double w, e, L, dec, Jparams, jstar;

        // days since 2000-01-01 12:00 UTC
        float d = (time - 946728000000L) / 8.64E07F;
        float M = 0.01720197F * d + 6.24006F;

        L = Math.sin(M) * 0.03341960161924362 + M + Math.sin(2.0F * M) * 0.00034906598739326
                + Math.sin(M * 3.0F) * 5.236000106378924e-06 + 1.796593063 + Math.PI;

        Jparams = -lon / 360.0;

        long jcycle = Math.round(d - 0.0009F - Jparams);

        jstar = jcycle + 0.0009F + Jparams + Math.sin(M) * 0.0053 + Math.sin(2.0 * L) * -0.0069;

        e = Math.asin(Math.sin(L) * Math.sin(0.4092797040939331));

        double latRad = 0.01745329238474369 * lat;
        w = (Math.sin(-0.10471975803375244) - (Math.sin(latRad) * Math.sin(e))) /
                (Math.cos(latRad) * Math.cos(e));

        if (w >= 1) {
            state = 1;
            sunset = -1;
            sunrise = -1;
        } else if (w <= -1) {
            state = 0;
            sunset = -1;
            sunrise = -1;
        } else {
            dec = (float) (Math.acos(w) / (Math.PI * 2));

            sunset = Math.round((jstar + dec) * 8.64E07) + 946728000000L;
            sunrise = Math.round((jstar - dec) * 8.64E07) + 946728000000L;

            if(sunrise < time && sunset > time) {
                state = 0;
            }else{
                state = 1;
            }
        }
    }
}
