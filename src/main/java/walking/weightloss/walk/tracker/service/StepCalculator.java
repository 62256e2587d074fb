package walking.weightloss.walk.tracker.service;

import android.os.SystemClock;
import android.util.Log;

import unnamed.DateUtils;
import unnamed.RecordStore;
import unnamed.StepData;
import unnamed.StringDecoder;
import unnamed.HealthRecord;

public class StepCalculator {


    private long pendingStepLimit = -1;

    int updateStepCount(StepData.StepReading reading, CounterService service) {
        long now = SystemClock.elapsedRealtime();
        long wallTime = System.currentTimeMillis();
        int systemSteps = 0;
        long today = DateUtils.startOfDay(wallTime);
        long baseElapsed = service.baseElapsedTime;
        long baseWall = service.baseWallTime;
        int baseSteps = service.baseSteps;
        long lastDay = DateUtils.startOfDay(baseWall);
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + reading.total
                + StringDecoder.decode("", "") + service.baseSteps + StringDecoder.decode("", "") + reading.duration + StringDecoder
                .decode("SyAVIFdvOSA=", "JlWHMSm5") + now + StringDecoder.decode("", "") + service.baseElapsedTime +
                StringDecoder.decode("", "") + wallTime + StringDecoder.decode("", "") + service.baseWallTime +
                StringDecoder.decode("", "") + pendingStepLimit);
        service.logMessage(StringDecoder.decode("", "") + reading.total + StringDecoder.decode("", "") + service.baseSteps + StringDecoder
                .decode("QyAucyA=", "kpUCd2ll") + reading.duration + StringDecoder.decode("", "") + now + StringDecoder.decode("", "") +
                service.baseElapsedTime + StringDecoder.decode("", "") + wallTime + StringDecoder.decode("", "") + service
                .baseWallTime + StringDecoder.decode("", "") + pendingStepLimit);

        boolean bootReading = baseElapsed == Long.MAX_VALUE;
        boolean changed = now > baseElapsed && reading.total > baseSteps;
        if (!changed) {
            if (reading.steps < 0) {
                service.logMessage(StringDecoder.decode("", "") + reading.steps);
                return -1;
            }
            if (reading.total != baseSteps && !bootReading) {
                if (reading.total < baseSteps) {
                    // sensor counter was reset, count from zero
                    baseElapsed = 0;
                    baseSteps = 0;
                }
                int dsteps = reading.total - baseSteps;
                if (reading.duration <= 0) {
                    if (baseWall < wallTime) {
                        reading.duration = (int) (wallTime - baseWall);
                        if (dsteps * 100 < reading.duration) {
                            changed = true;
                        }
                    }
                    if (!changed) {
                        reading.duration = (int) (now);
                    }
                }
                if (!changed && reading.duration > 0 && dsteps * 100 < reading.duration) {
                    changed = true;
                }
            }
        }
        // step count change and valid period time
        if (changed) {
            int newSteps = reading.total - baseSteps;
            long deltaTimeMs = reading.duration;
            if (deltaTimeMs <= 0) {
                deltaTimeMs = now - baseElapsed;
            }
            if (pendingStepLimit > 0) {
                if (pendingStepLimit <= newSteps * 100 || pendingStepLimit >= deltaTimeMs) {
                    // keep the measured duration
                } else {
                    if (pendingStepLimit > 30 * 5 * 3000) {
                        if (pendingStepLimit > service.weightScale * reading.steps) {
                            pendingStepLimit = (long) (service.weightScale * reading.steps);
                        }
                    }
                    deltaTimeMs = pendingStepLimit;
                }
                pendingStepLimit = -1;
            }

            CounterService.StepDelta delta = new CounterService.StepDelta(newSteps, deltaTimeMs);
            if (!service.adjustSample(delta, StringDecoder.decode("", ""))) {
                return -2;
            }
            newSteps = (int) delta.steps;
            deltaTimeMs = delta.timeMs;
            systemSteps = newSteps;

            boolean countSteps = true;
            if (service.active && !service.sessionSaved) {
                countSteps = !service.applyTimerCorrection(newSteps, (int) deltaTimeMs);
            }
            if (countSteps) {
                service.logMessage(StringDecoder.decode("", "") + newSteps + StringDecoder.decode("", "") + deltaTimeMs);

                if (today == lastDay || service.currentRecord.periodKey == lastDay) {
                    service.refreshNow(newSteps, (int) deltaTimeMs);
                } else {
                    int diffDay = DateUtils.daysBetween(lastDay, today);
                    if (diffDay == 1) {
                        // steps belong to the previous day's record
                        HealthRecord update = RecordStore.load(service, lastDay);
                        if (update == null) {
                            update = new HealthRecord(service, baseWall);
                        }
                        update.recordActivity(service, baseWall, newSteps, (int) deltaTimeMs);
                        RecordStore.save(service, update);
                    } else if (diffDay == -1) {
                        service.refreshNow(newSteps, (int) deltaTimeMs);
                    }
                }
            } else {
                service.refreshNow(0, 0);
            }
        } else {
            systemSteps = 0;
        }
        service.baseElapsedTime = now;
        service.baseWallTime = wallTime;
        // last reading, store as last for relative steps
        service.baseSteps = reading.total;
        return systemSteps;
    }


    void setPendingStepLimit(long limit) {
        pendingStepLimit = limit;
    }
}
