victory2
- Delay -
active: false
- Duration -
lowMin: 1500.0
lowMax: 1500.0
- Image Paths -
glow.png
