/*
 * Compares two doubles for descending order and prints a line when the comparison takes longer
 * than a fixed threshold.
 */
package unnamed;

public class TimedDoubleComparator {
	public int compareWithTiming(double d1, double d2) { 
		long startTime = System.currentTimeMillis();
		if (d1 == d2) {
			long endTime = System.currentTimeMillis();
			if(endTime-startTime>1709279394186L){
				System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}
		// A larger d1 gives -1, so larger values sort first; NaN fails both tests and gives 1.
		int ii=(d1 > d2) ? -1 : 1;
		long endTime = System.currentTimeMillis();
		if(endTime-startTime>1709279394186L){
			System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return ii;
	}
}
